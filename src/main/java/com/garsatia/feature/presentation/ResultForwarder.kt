/*
 * Passes challenge response results on to the view model's challenge message flow, unchanged.
 */
package com.garsatia.feature.presentation

import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Result
import kotlinx.coroutines.flow.FlowCollector

internal class ResultForwarder(private val viewModel: ChallengeViewModel) : FlowCollector<Result<ChallengeResponseMessage>> {
    /**
     * Implementing emit lets this object collect a flow directly, so each item goes through
     * forwardResult.
     */
    override suspend fun emit(value: Result<ChallengeResponseMessage>) = forwardResult(value)

    suspend fun forwardResult(result: Result<ChallengeResponseMessage>) {
        viewModel.challengeMessageFlow?.emit(result)
    }
}
