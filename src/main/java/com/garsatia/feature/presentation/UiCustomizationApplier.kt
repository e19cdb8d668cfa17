/*
 * Applies a UI customization result to the challenge activity, picking the dark or light variant
 * from the current night mode. A Success styles the toolbar and cancel button through the
 * activity's customization manager, then decrements an Espresso idling resource so waiting tests
 * can proceed. Any other result only logs and keeps the current look.
 */
package com.garsatia.feature.presentation

import android.content.res.Configuration
import com.garsatia.feature.utils.ConstantsUtil
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import com.garsatia.threeDS2.main.common.utils.idlingresources.EspressoIdlingResource
import com.ul.emvco3ds.sdk.spec.UiCustomization

class UiCustomizationApplier(private val activity: ChallengeActivity) {

    suspend fun collectResult(result: Result<*>?) {
        activity.logger.d(ChallengeActivity.TAG, "UiCustomization consumed.")
        if (result is Success) {
            // Masking isolates the night bits, and an undefined night mode falls back to the light
            // variant, the same as NIGHT_NO.
            val uiCustomization = when (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                // The success data must be a LinkedHashMap keyed by these strings, and a missing
                // key gives null, which skips both styling steps below.
                Configuration.UI_MODE_NIGHT_YES -> (result.data as LinkedHashMap<*, *>).get("dark ui customisation") as UiCustomization?
                Configuration.UI_MODE_NIGHT_NO -> (result.data as LinkedHashMap<*, *>).get("light ui customisation") as UiCustomization?
                else -> (result.data as LinkedHashMap<*, *>).get("light ui customisation") as UiCustomization?
            }
            // Toolbar and cancel-button styling are independent, and either is skipped when its
            // own customization is null.
            uiCustomization?.toolbarCustomization?.let {
                activity.apply {
                    logger.d(ChallengeActivity.TAG, "UiCustomization toolbarCustomization.")
                    customizationManager.setToolbarCustomization(
                        this,
                        binding.customToolbar.toolbar,
                        it
                    )
                }
            }
            uiCustomization?.getButtonCustomization(UiCustomization.ButtonType.CANCEL)?.let {
                activity.apply {
                    // Logs the background color as a number, e.g. "#FF0000" logs 16711680; an unset or
                    // non-hex color logs null.
                    logger.d(ChallengeActivity.TAG, "bg color: ${it.backgroundColor.trim('#').toLongOrNull(16)}")
                    customizationManager.setButtonCustomization(
                        this,
                        binding.customToolbar.cancelButton,
                        it,
                        UiCustomization.ButtonType.CANCEL
                    )
                }
            }

            activity.logger.d(
                ChallengeActivity.TAG,
                "idling resource counter = ${
                    EspressoIdlingResource.getCounter(
                        ConstantsUtil.UI_CUSTOMIZATION_IDLING_RESOURCE_FRAGMENT
                    )
                }"
            )

            // This is decremented only on success, so a non-Success result leaves the activity
            // idling resource busy.
            EspressoIdlingResource.decrement(ConstantsUtil.UI_CUSTOMIZATION_IDLING_RESOURCE_ACTIVITY)
        } else {
            // A null result also lands here, since null is not a Success.
            activity.logger.d(
                ChallengeActivity.TAG,
                "There might be an error deriving a new UiCustomization object. Keeping the current configuration."
            )
        }
    }
}
