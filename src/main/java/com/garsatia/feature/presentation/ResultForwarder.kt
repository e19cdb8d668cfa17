package com.garsatia.feature.presentation

import com.garsatia.threeDS2.main.common.utils.Result
import kotlinx.coroutines.flow.FlowCollector

class ResultForwarder(private val viewModel: ChallengeViewModel) : FlowCollector<Result> {
    override suspend fun emit(value: Result) = forwardResult(value)

    suspend fun forwardResult(result: Result) {
        // When challengeMessageFlow is null, the result is dropped without any log.
        viewModel.challengeMessageFlow?.emit(result)
    }
}
