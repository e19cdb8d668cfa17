/*
 * Logs a fixed message for each UI event without inspecting the event itself.
 */
package com.garsatia.feature.presentation

import com.garsatia.core.utils.states.UiEvents

class UiEventLogger(private val activity: ChallengeActivity) {

    suspend fun collectUiEvent(event: UiEvents) {
        activity.logger.d(ChallengeActivity.TAG, "uiEvent")
    }
}
