package com.garsatia.feature.presentation

import com.garsatia.threeDS2.main.common.utils.Result

class ResultStateEmitter(private val viewModel: ChallengeViewModel) {
    suspend operator fun invoke(result: Result) {
        // The whole Result, failures included, is emitted unchanged. A null flow drops it.
        viewModel.uiCustomizationFlow?.emit(result)
    }
}
