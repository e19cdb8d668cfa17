/*
 * Re-emits a UI customization result, null included, into the view model's flow when that flow
 * exists.
 */
package com.garsatia.feature.presentation

import com.garsatia.threeDS2.main.common.utils.Result
import com.ul.emvco3ds.sdk.spec.UiCustomization

internal class ResultStateEmitter(private val viewModel: ChallengeViewModel) {
    suspend operator fun invoke(result: Result<LinkedHashMap<String, UiCustomization>?>?) {
        viewModel.uiCustomizationFlow?.emit(result)
    }
}
