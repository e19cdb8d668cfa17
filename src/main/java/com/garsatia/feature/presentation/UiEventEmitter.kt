/*
 * Forwards a possibly null UI event unchanged to the view model's terminator flow.
 */
package com.garsatia.feature.presentation

import com.garsatia.core.utils.states.UiEvents

internal class UiEventEmitter(private val viewModel: ChallengeViewModel) {
    suspend operator fun invoke(event: UiEvents?) {
        viewModel.uiTerminatorFlow?.emit(event)
    }
}
