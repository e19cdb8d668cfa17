/*
 * Applies a day or night UI customization taken from a result. Then, while holding the fragment's
 * mutex, it renders the challenge response and builds its expandable info list, or reports a
 * runtime error if there is no message. runForResult stores and applies the customization before
 * rendering, so rendering runs with it in place. A failed result keeps the current customization,
 * but rendering still runs. Any exception is reported as the same wrong-request runtime error,
 * unless the scope is no longer active.
 */
package com.garsatia.feature.presentation

import android.content.res.Configuration
import com.garsatia.core.transaction.challenge.ChallengeManagerContract.ChallengeFlowEvents
import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.RuntimeErrorEventImpl
import com.garsatia.feature.utils.ConstantsUtil
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import com.garsatia.threeDS2.main.common.utils.idlingresources.EspressoIdlingResource
import com.ul.emvco3ds.sdk.spec.UiCustomization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ChallengeUiCustomizationCollector(
    private val fragment: NativeUIFragment,
    private val message: ChallengeResponseMessage?,
    private val scope: CoroutineScope
) {
    /**
     * Suspends while waiting for the fragment's mutex. A null or non-Success result skips
     * customization only, not rendering.
     */
    suspend fun runForResult(result: Result<*>?) {
        try {
            if (result is Success<*>) {
                fragment.logger.d(NativeUIFragment.TAG, "UiCustomization consumed")
                // Masking keeps only the night bits, so a uiMode of UI_MODE_NIGHT_YES combined
                // with UI_MODE_TYPE_NORMAL still compares equal to UI_MODE_NIGHT_YES.
                val mode =
                    fragment.requireActivity().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

                // If data is not a LinkedHashMap, the cast throws and the catch below emits a
                // runtime error. If the chosen key is missing, a null customization is still
                // stored and applied.
                val dataToPass = result.data as LinkedHashMap<String, UiCustomization>
                val uiCustomization =
                    if (mode == Configuration.UI_MODE_NIGHT_YES) dataToPass["dark ui customisation"] else dataToPass["light ui customisation"]

                fragment.uiCustomization = uiCustomization
                fragment.applyUiCustomization(uiCustomization)
                // The idling resource is decremented only on the success path.
                EspressoIdlingResource.decrement(ConstantsUtil.UI_CUSTOMIZATION_IDLING_RESOURCE_FRAGMENT)
            } else {
                fragment.logger.d(
                    NativeUIFragment.TAG,
                    "There was an error deriving the UiCustomization object. Keeping the current configuration."
                )
            }
            (fragment.atomicState as Mutex).withLock {
                // Runs inside the lock. If atomicState is not a Mutex, the cast above throws and
                // the catch handles it.
                if (message != null) {
                    fragment.logger.d(NativeUIFragment.TAG, "Handle Challenge Response uiType = ${message.acsUiType}")
                    // The layout for the UI type is rendered before the response content is filled
                    // into it.
                    fragment.renderByUiType(message.challengeSelectInfo, message.acsUiType)
                    fragment.renderChallengeResponse(message)

                    fragment.challengeViewModel.deriveExpandableList(
                        message.expandInfoText,
                        message.expandInfoLabel,
                        message.whyInfoLabel,
                        message.whyInfoText
                        )
                } else {
                    fragment.emitChallengeEventSafe(
                        ChallengeFlowEvents.RuntimeError(
                            RuntimeErrorEventImpl(
                                ErrorsToRequestor.WrongRequestError.errorCode,
                                ErrorsToRequestor.WrongRequestError.errorMessage
                            )
                        )
                    )
                }
        }
        } catch (error: Exception) {
            // Rethrows if the scope has been cancelled, so a cancelled coroutine stops here
            // instead of logging and emitting an error event.
            scope.coroutineContext.ensureActive()
            fragment.logger.e(NativeUIFragment.TAG, "Error occurred while customising the UI", error)
            fragment.emitChallengeEventSafe(
                ChallengeFlowEvents.RuntimeError(
                    RuntimeErrorEventImpl(
                        ErrorsToRequestor.WrongRequestError.errorCode,
                        ErrorsToRequestor.WrongRequestError.errorMessage
                    )
                )
            )
        }
    }
}
