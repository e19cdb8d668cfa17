/*
 * Adds a cancel-confirmation step to the HTML challenge screen: a cancel request opens
 * VisaCancelDialogFragment, whose buttons come back through DialogActionsContract as action
 * events. The dialog reference is held in cancelDialog and restored by tag in onResume, so
 * handleAction can still dismiss the dialog after recreation.
 */
package com.garsatia.feature.presentation.visa

import androidx.core.view.isVisible
import com.garsatia.core.transaction.model.repositories.ChallengeCancel
import com.garsatia.feature.presentation.ActionEvents
import com.garsatia.feature.presentation.HTMLUIFragment
import com.garsatia.feature.presentation.baseui.DialogActionsContract
import com.garsatia.threeDS2.main.common.utils.Extensions.orUnit

internal class VisaHTMLUIFragment : HTMLUIFragment(), DialogActionsContract {

    companion object {
        private val TAG = HTMLUIFragment::class.java.canonicalName
            ?: HTMLUIFragment::class.java.simpleName
    }

    var cancelDialog: VisaCancelDialogFragment? = null

    /**
     * After recreation the manager may still hold the dialog under TAG; it is reattached here so
     * its buttons and dismissal keep working. A dialog the manager holds is showing already.
     */
    override fun onResume() {
        super.onResume()
        cancelDialog = parentFragmentManager.findFragmentByTag(TAG) as? VisaCancelDialogFragment
        cancelDialog?.takeUnless { it.isAdded }?.show(parentFragmentManager, TAG)
    }

    override fun onPositiveBtnClick() = triggerAction(ActionEvents.Positive)

    override fun onNegativeBtnClick() = triggerAction(ActionEvents.Negative)

    /**
     * While the progress indicator is visible, a cancel only logs, so no dialog opens during a
     * pending request.
     */
    override fun cancelChallenge() = when {
        // if progress is visible and user clicks cancel nothing should happen
        binding.progress.isVisible -> logger.d(TAG, "Progress bar is visible therefore cancel button is disabled")
        else -> triggerAction(ActionEvents.Cancel)
    }

    override fun handleAction(action: ActionEvents) {
        when {
            action == ActionEvents.Negative -> {
                logger.d(TAG, "Dialog Negative button pressed")
                dismissCancelDialog()
            }
            // Confirming in the dialog and going back both send a cancel request with no data.
            action == ActionEvents.Positive -> {
                logger.d(TAG, "Dialog Positive button pressed")
                sendChallengeRequest(null, ChallengeCancel.CANCEL)
            }
            action == ActionEvents.GoBack -> {
                logger.d(TAG, "Challenge Cancellation called")
                sendChallengeRequest(null, ChallengeCancel.CANCEL)
            }
            action == ActionEvents.Cancel -> {
                // The dialog is shown on the parent manager under TAG, the same key onResume uses
                // to find it again.
                cancelDialog = VisaCancelDialogFragment().apply { show(this@VisaHTMLUIFragment.parentFragmentManager, TAG) }
            }
            else -> super.handleAction(action)
        }.orUnit()
    }

    /**
     * run works on the result of the null-safe dismiss, so the reference is cleared whether or not
     * a dialog was held.
     */
    fun dismissCancelDialog() = cancelDialog?.dismiss().run {
        cancelDialog = null
    }.orUnit()
}
