/*
 * Hides the transaction manager's progress dialog on the UI thread when a challenge response
 * result arrives, then passes the response data, the challenge key and the parameters to the
 * manager to handle.
 */
package com.garsatia.core.transaction

import android.app.Activity

import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import com.ul.emvco3ds.sdk.spec.ChallengeParameters

internal class ChallengeResponseResultHandler(
    private val activity: Activity?,
    private val manager: TransactionsManager,
    private val challengeKey: String,
    private val parameters: ChallengeParameters?
) {
    /**
     * Precondition: result must be a Success, because any other Result makes the cast below throw
     * before the manager is called.
     */
    suspend fun invokeWithResult(result: Result<ChallengeResponseMessage>) {
        // The hide is posted to the UI thread and not awaited, so handling may begin before the
        // dialog is gone. With a null activity the dialog is not hidden here.
        activity?.runOnUiThread { hideProgressDialog(manager) }
        manager.handleChallengeResponse(
            activity,
            (result as Success<ChallengeResponseMessage>).data,
            challengeKey,
            parameters
        )
    }

    companion object {
        private fun hideProgressDialog(manager: TransactionsManager) {
            manager.logger.d(TransactionsManager.TAG, "progressdialog state - hide")
            manager.progressDialog?.hide()
        }
    }
}
