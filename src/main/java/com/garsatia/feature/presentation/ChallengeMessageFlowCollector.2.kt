package com.garsatia.feature.presentation

import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Progress
import com.garsatia.threeDS2.main.common.utils.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ChallengeMessageFlowCollector(private val fragment: NativeUIFragment) {
    /**
     * Does nothing when the controller is null.
     */
    suspend fun runForScope(scope: CoroutineScope) {
        fragment.challengeViewModel.safeChallengeMessageController
            ?.collectLatest { result ->
                fragment.logger.d(NativeUIFragment.logTag, "collecting CRes object")
                when (result) {
                    is Success -> {
                        val message = result.data as ChallengeResponseMessage
                        // Skips a response equal to the one already stored, so the same challenge
                        // is not rendered twice.
                        if (!fragment.isSameAsStoredCres(message)) {
                            fragment.processChallengeResponse(message)
                        }
                    }
                    is Progress -> {
                        fragment.logger.d(NativeUIFragment.logTag, "Changing Progress State ${result.isLoading}")
                        // Only the start of loading is acted on here
                        if (result.isLoading) {
                            fragment.showProgressIndicator()
                        }
                    }
                    else -> {
                        // Covers every result that is neither Success nor Progress, including the
                        // flow's initial value.
                        fragment.logger.d(NativeUIFragment.logTag, "Error occurred during a challenge flow or StateFlow initial value")
                    }
                }
            }
    }
}
