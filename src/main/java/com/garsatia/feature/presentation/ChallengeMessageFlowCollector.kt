/*
 * Collects challenge response results from the view model's safeChallengeMessageController and
 * routes them into the single fragment the collector was built around; the private constructor is
 * reachable only through the two public ones, so exactly one of the two fragment fields is
 * non-null. runCollector serves the HTML fragment and runForScope the native one; each returns at
 * once when its fragment is absent and collects nothing when the controller is null. collectLatest
 * cancels the block still running for an older result as soon as a newer one arrives.
 */
package com.garsatia.feature.presentation

import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Progress
import com.garsatia.threeDS2.main.common.utils.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects challenge response results from safeChallengeMessageController and processes them in
 * the fragment it was built for: runCollector for the HTML fragment, runForScope for the native
 * one.
 */
internal class ChallengeMessageFlowCollector private constructor(
    private val htmlFragment: HTMLUIFragment?,
    private val nativeFragment: NativeUIFragment?
) {
    /**
     * Built this way, only runCollector does any work, and runForScope returns immediately.
     */
    constructor(fragment: HTMLUIFragment) : this(fragment, null)

    /**
     * Built this way, only runForScope does any work, and runCollector returns immediately.
     */
    constructor(fragment: NativeUIFragment) : this(null, fragment)

    suspend fun runCollector(scope: CoroutineScope) {
        // Returns without collecting when the collector was built for the native fragment.
        val fragment = htmlFragment ?: return
        fragment.challengeViewModel.safeChallengeMessageController
            ?.collectLatest { result ->
                fragment.logger.d(HTMLUIFragment.TAG, "collecting CRes object")
                when (result) {
                    is Success -> {
                        fragment.logger.d(HTMLUIFragment.TAG, "Successful collection of challenge response data $result")
                        val data = result.data
                        // handleChallengeResponse runs only when the response differs from the
                        // stored one, so a handled response is never processed twice.
                        if (!fragment.isCurrentChallengeResponse(data)) {
                            fragment.handleChallengeResponse(data)
                        }
                    }

                    is Failure -> {
                        // Failures are only logged on the HTML path, and no challenge event is
                        // raised here.
                        fragment.logger.d(HTMLUIFragment.TAG, "Error occored during a challenge flow")
                    }

                    is Progress -> {
                        fragment.logger.d(HTMLUIFragment.TAG, "Changing Progress State")
                        // Only reacts while loading
                        if (result.isLoading) {
                            fragment.showProgress()
                        }
                    }

                    else -> {}
                }
            }
    }

    suspend fun runForScope(scope: CoroutineScope) {
        // Returns without collecting when the collector was built for the HTML fragment.
        val fragment = nativeFragment ?: return
        fragment.challengeViewModel.safeChallengeMessageController
            ?.collectLatest { result ->
                fragment.logger.d(NativeUIFragment.TAG, "collecting CRes object")
                when (result) {
                    is Success -> {
                        val message = result.data
                        // The comparison is the native fragment's member extension
                        // isSameAsStoredCres, which can only be called with the fragment in scope
                        // as a receiver, hence the with block; an equal response is skipped.
                        if (!with(fragment) { message.isSameAsStoredCres() }) {
                            fragment.handleChallengeResponse(message)
                        }
                    }
                    is Progress -> {
                        fragment.logger.d(NativeUIFragment.TAG, "Changing Progress State ${result.isLoading}")
                        // Only the start of loading is acted on here
                        if (result.isLoading) {
                            // Only a true isLoading shows the delayed progress, while false is
                            // logged and otherwise ignored.
                            fragment.showProgressWithDelay()
                        }
                    }
                    else -> {
                        // Failure and every other result type reach this branch and are only
                        // logged.
                        fragment.logger.d(NativeUIFragment.TAG, "Error occurred during a challenge flow or StateFlow initial value")
                    }
                }
            }
    }
}
