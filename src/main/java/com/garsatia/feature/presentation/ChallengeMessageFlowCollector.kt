package com.garsatia.feature.presentation

import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Progress
import com.garsatia.threeDS2.main.common.utils.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects challenge response results from safeChallengeMessageController and processes them using
 * the fragment's handleChallengeResponse and processChallengeResponse methods.
 */
class ChallengeMessageFlowCollector(
    private val fragment: HTMLUIFragment
) {
    suspend fun runCollector(scope: CoroutineScope) {
        // When the controller is null nothing is collected and this returns at once; collectLatest
        // cancels an unfinished handler whenever a newer result arrives.
        fragment.challengeViewModel.safeChallengeMessageController
            ?.collectLatest { result ->
                fragment.logger.d(HTMLUIFragment.TAG, "collecting CRes object")
                when (result) {
                    is Success -> {
                        fragment.logger.d(HTMLUIFragment.TAG, "Successful collection of challenge response data $result")
                        // The cast throws ClassCastException if a Success carries any other
                        // payload type.
                        val data = result.data as ChallengeResponseMessage
                        // processChallengeResponse runs only when handleChallengeResponse returns
                        // false, so a handled response is never processed twice.
                        if (!fragment.handleChallengeResponse(data)) {
                            fragment.processChallengeResponse(data)
                        }
                    }

                    is Failure -> {
                        fragment.logger.d(HTMLUIFragment.TAG, "Error occored during a challenge flow")
                    }

                    is Progress -> {
                        fragment.logger.d(HTMLUIFragment.TAG, "Changing Progress State")
                        // Only reacts while loading
                        if (result.isLoading) {
                            // Progress with isLoading false is logged but otherwise ignored.
                            fragment.updateProgress()
                        }
                    }
                }
            }
    }
}
