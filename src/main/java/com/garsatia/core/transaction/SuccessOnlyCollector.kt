/*
 * Collector that passes only Success results to the downstream collector and drops every other
 * Result without a trace.
 */
package com.garsatia.core.transaction

import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success

import kotlinx.coroutines.flow.FlowCollector

class SuccessOnlyCollector<T>(private val downstream: FlowCollector<T>): FlowCollector<Result<ChallengeResponseMessage?>> {
    override suspend fun emit(value: Result<ChallengeResponseMessage?>) {
        // Only the wrapper type is checked, so the message inside a Success may still be null.
        if(value is Success<*>) downstream.emit(value as T)
    }
}
