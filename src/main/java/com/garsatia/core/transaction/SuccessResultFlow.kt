/*
 * Flow that narrows a stream of results, whose messages may be null, to one typed as challenge
 * response results, keeping only Success values.
 */
package com.garsatia.core.transaction

import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessResultFlow(private val upstream: Flow<Result<ChallengeResponseMessage?>>): Flow<Result<ChallengeResponseMessage>> {
    override suspend fun collect(collector: FlowCollector<Result<ChallengeResponseMessage>>) {
        // Each collect wraps the collector anew, so the filter keeps no state between collections.
        upstream.collect(SuccessOnlyCollector(collector))
    }
}
