/*
 * Publishes header lists from successful results to the view model's information flow, unwrapped
 * from the result; any other result is only logged, so the flow receives nothing.
 */
package com.garsatia.feature.presentation

import com.garsatia.core.transaction.model.listitems.InfoHeader
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success

internal class SuccessDataEmitter(private val viewModel: ChallengeViewModel) {
    suspend operator fun invoke(result: Result<ArrayList<InfoHeader>>) {
        when (result) {
            is Success -> {
                viewModel.informationFlow?.emit(result.data)
            }
            else -> viewModel.logger.d(ChallengeViewModel.TAG, "data information request is wrong")
        }
    }
}
