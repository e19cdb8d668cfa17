/*
 * Updates the view model's attempts counter from a comparison result and logs each time a result
 * is collected; it keeps no state of its own.
 */
package com.garsatia.feature.presentation

import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success

internal class AttemptsCounterUpdater(private val viewModel: ChallengeViewModel) {
    suspend operator fun invoke(result: Result<Boolean>) {
        viewModel.logger.d(ChallengeViewModel.TAG, "Collect comparison result")
        // Starts from 1 when the controller or its value is null; with no controller, each write
        // below is skipped by the safe call.
        val attempts = viewModel.attemptsCounterController?.value ?: 1
        // A positive comparison advances the counter; anything else resets it to 1.
        when (result) {
            is Success -> {
                // Example: counter 3 with true becomes 4.
                if (result.data) {
                    viewModel.attemptsCounterController?.value = attempts + 1
                } else {
                    viewModel.attemptsCounterController?.value = 1
                }
            }
            else -> viewModel.attemptsCounterController?.value = 1
        }
    }
}
