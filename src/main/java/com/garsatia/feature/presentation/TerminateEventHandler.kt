/*
 * Finishes the challenge activity on any event it receives, and the event's value is ignored.
 */
package com.garsatia.feature.presentation

import com.garsatia.core.utils.states.UiEvents

class TerminateEventHandler(private val activity: ChallengeActivity) {

    suspend fun collectUiEvent(event: UiEvents) {
        activity.logger.d(ChallengeActivity.TAG, "UiEvent consumed")
        activity.finish()
    }
}
