/*
 * Launches the challenge screen. It writes the response message, the challenge parameters and the
 * activity's current UI mode to the manager's data store. It then marks the intent stored under
 * the key to open without animation and starts it from the activity. A null activity makes the
 * whole call do nothing.
 */
package com.garsatia.core.transaction

import android.app.Activity
import android.content.Intent

import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Extensions.uiMode
import com.ul.emvco3ds.sdk.spec.ChallengeParameters
import com.ul.emvco3ds.sdk.spec.InvalidInputException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class ChallengeStarter(
    private val activity: Activity?,
    private val manager: TransactionsManager,
    private val message: ChallengeResponseMessage,
    private val parameters: ChallengeParameters?,
    private val intentKey: String
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        activity?.let {
            manager.dataStoreManager.writeToStore(
                activity,
                message,
                parameters as com.garsatia.core.transaction.challenge.ChallengeParameters,
                activity.uiMode()
            )
            manager.intentManager.addFlagsToIntent(intentKey, Intent.FLAG_ACTIVITY_NO_ANIMATION)
            manager.intentManager.getIntent(intentKey)?.let { intent ->
                scope.coroutineContext.ensureActive()
                activity.startActivity(intent)
            }
                ?: throw InvalidInputException(RuntimeException("can't start challenge. Target Activity is null"))
        }
    }

}
