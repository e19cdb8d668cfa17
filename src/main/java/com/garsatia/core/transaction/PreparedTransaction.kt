package com.garsatia.core.transaction

import android.app.Activity
import android.app.ProgressDialog
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.RuntimeErrorEventImpl
import com.garsatia.core.utils.keys.Orientation
import com.garsatia.core.utils.keys.UiMode
import com.garsatia.core.utils.progressdialog.ProcessingScreen
import com.garsatia.core.utils.states.Verification
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.ul.emvco3ds.sdk.spec.AuthenticationRequestParameters
import com.ul.emvco3ds.sdk.spec.ChallengeParameters
import com.ul.emvco3ds.sdk.spec.ChallengeStatusReceiver
import com.ul.emvco3ds.sdk.spec.InvalidInputException
import com.ul.emvco3ds.sdk.spec.SDKRuntimeException

import java.security.PublicKey

import kotlinx.coroutines.launch

/**
 * A [PreparedTransaction] represents a SCA transaction built from the following parameters:
 *    1. publicKey: PublicKey
 *    2. deviceInfo: String
 *    3. sdkAppId: String
 *    4. messageVersion: String
 *    5. rid (DirectoryServerID): String
 *    6. rootCertificate: String
 */
internal class PreparedTransaction(
    private val manager: TransactionsManager,
    private val publicKey: PublicKey,
    private val deviceInfo: String,
    private val sdkAppId: String,
    private val messageVersion: String,
    private val rid: String,
    private val rootCertificate: String
) : TransactionImpl() {

    /**
     * Throws if the transaction is closed or the manager cannot build the parameters.
     */
    @Throws(SDKRuntimeException::class)
    override fun getAuthenticationRequestParameters(): AuthenticationRequestParameters {
        // throws an exception if the transaction was closed
        if(transactionClosed) throw SDKRuntimeException(RuntimeException("The transaction is already closed"))

        // build an authenticationRequest
        if(authenticationParameters == null)
            // The request is built once and cached; later calls return the same parameters until
            // close clears them.
            authenticationParameters = manager.buildAuthenticationRequest(
                publicKey = publicKey,
                deviceInfo =  deviceInfo,
                sdkAppId= sdkAppId,
                messageVersion = messageVersion,
                rid = rid)

        // The throw only fires when the manager returned null.
        return authenticationParameters
            ?: throw SDKRuntimeException(RuntimeException("AuthenticationParameters are null"))
    }

    /**
     * Returns at once; the challenge runs on the default dispatcher, and failures are emitted
     * through the manager instead of thrown.
     */
    @Throws(InvalidInputException::class, SDKRuntimeException::class)
    override fun doChallenge(
        currentActivity: Activity?,
        challengeParameters: ChallengeParameters?,
        challengeStatusReceiver: ChallengeStatusReceiver?,
        timeOut: Int
    ) {

        // throws an exception if the transaction was closed
        if(transactionClosed) throw SDKRuntimeException(RuntimeException("The transaction is already closed"))

        // resets the scope and re-launches a new coroutine
        manager.restartScope()
        // Extensions supplies orUnit, so a null scope makes the whole call a no-op instead of a
        // crash.
        with(Extensions) {
            manager.scope
                ?.launch(manager.coroutineContext.default) {

                // Null parameters are reported to the receiver instead of being thrown, because
                // doChallenge has already returned by the time this runs; no challenge preparation
                // has subscribed the receiver to the error channel yet.
                if(challengeParameters == null) {
                    challengeStatusReceiver?.runtimeError(RuntimeErrorEventImpl(
                        ErrorsToRequestor.RuntimeFailure.errorCode, ErrorsToRequestor.RuntimeFailure.errorMessage))
                    return@launch
                }

                // A missing ephemeralPrivateKey ends the coroutine before any challenge UI or request is
                // started.
                val ephemeralPrivateKey = manager.ephemeralPrivateKey ?: run {
                    // the error is emitted again when the first emission yields no result
                    manager.emitRuntimeError(ErrorsToRequestor.RuntimeFailure)
                        ?: manager.emitRuntimeError(ErrorsToRequestor.RuntimeFailure)
                    return@launch
                }

                manager.consumeChallengeResponseMessages(currentActivity, rid, challengeParameters)

                val verification = manager.challengeManager.challengeFlowPreparation(
                    transaction = this@PreparedTransaction,
                    challengeParameters = challengeParameters,
                    timeOut = timeOut,
                    rootCertificate = rootCertificate,
                    challengeStatusReceiver = challengeStatusReceiver,
                    privateKey = ephemeralPrivateKey
                )
                // The value is cleared after every preparation, so each challenge needs a fresh
                // ephemeralPrivateKey and a repeat call with the same one fails here.
                manager.ephemeralPrivateKey = null
                // Only a Verified result sends the challenge request; every other state is
                // reported as a verification failure.
                when(verification) {
                    Verification.Verified -> {
                        manager.sendChallengeRequest()
                    }
                    else -> { // an error occurred
                        manager.emitRuntimeError(ErrorsToRequestor.VerificationFailure)
                    }
                }
            }.orUnit()
        }
    }

    /**
     * Requires a non-null activity and an open transaction.
     */
    @Throws(InvalidInputException::class, SDKRuntimeException::class)
    override fun getProgressView(currentActivity: Activity?): ProgressDialog {
        // throws an exception if the transaction was closed
        if(transactionClosed) throw SDKRuntimeException(RuntimeException("The transaction is already closed"))

        // check if the current activity is valid (non-null)
        currentActivity ?: throw SDKRuntimeException(RuntimeException("no Activity attached to SDK"))

        // build the progress dialog if it is null
        if (manager.progressDialog == null) {
            // The dialog is created once per manager and reused, so the logo and orientation stay
            // those of the first call.
            manager.logger.d(TransactionsManager.TAG, "create a new progressdialog")

            // read the current orientation of the activity
            val orientation = when (currentActivity.resources.configuration.orientation) {
                // Undefined or square orientations are treated as landscape.
                Configuration.ORIENTATION_PORTRAIT -> Orientation.Portrait
                else -> Orientation.Landscape
            }

            // decode the logo for the UI mode from the intent, or else from the system configuration
            val chosenMode = currentActivity.intent
                ?.extras?.getString("uiMode")?.let { uiMode ->
                    val mode = when(uiMode){
                        "dark" -> UiMode.Dark
                        else -> UiMode.Light
                    }
                    // An explicit "uiMode" extra overrides the system theme; any value other than
                    // "dark" selects Light.
                    manager.metadataStorage.decodeLogo(rid, orientation = orientation, uiMode = mode)
                } ?: run {
                // Only the night bits of uiMode are compared; an undefined night mode falls
                // through to Dark.
                val mode = when (currentActivity.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> UiMode.Light // Night mode is not active, we're using the light theme
                    else -> UiMode.Dark
                }
                manager.metadataStorage.decodeLogo(rid, orientation = orientation, uiMode = mode)
            }

            // load the logo if available, and apply it to the Processing Screen
            var logoDrawable: BitmapDrawable? = null
            // An empty byte array means no logo, and undecodable bytes give a null bitmap, so the
            // screen is then built without a logo.
            chosenMode.let {
                val bitmap = if(it.isNotEmpty())
                    BitmapFactory.decodeByteArray(it,0, it.size) else null

                if(bitmap != null)
                    logoDrawable = BitmapDrawable(currentActivity.resources, bitmap)
            }

            // create the processing screen and set to the manager
            manager.progressDialog = ProcessingScreen(manager.logger, currentActivity, logoDrawable)
        } else
            manager.logger.d(TransactionsManager.TAG, "update progressdialog")

        // The dialog was just set or already present, so this throw is a fallback that is not
        // expected to fire.
        return manager.progressDialog
            ?: throw SDKRuntimeException(RuntimeException("no Activity attached to SDK"))
    }

    override fun close() {
        // dismiss the processing screen
        manager.dismissProgressDialog()
        // After closing, the getters and doChallenge throw SDKRuntimeException; closing twice is
        // harmless.
        transactionClosed = true
        authenticationParameters = null
    }
}
