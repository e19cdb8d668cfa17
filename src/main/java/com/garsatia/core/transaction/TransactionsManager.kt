/*
 * Runs the lifecycle of a challenge transaction: init clears any earlier run, then opens a
 * coroutine scope whose first collector watches processing screen events. prepareTransaction hands
 * this manager to a PreparedTransaction, which can call buildAuthenticationRequest. That method
 * encrypts the device data with an RSA or EC key and adds a fresh transaction ID, a stored
 * reference ID and an ephemeral key. Challenge response messages and processing events arrive as
 * flows from challengeManager and go to small handler classes that receive this manager. Every
 * launch goes through the nullable scope, so init must run before any of them does work, and
 * cleanup makes them no-ops again.
 */
package com.garsatia.core.transaction

import android.app.Activity
import android.app.ProgressDialog
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.RuntimeErrorEventImpl
import com.garsatia.core.transaction.model.repositories.DirectoryServerRegistrationIDs
import com.garsatia.core.transaction.model.repositories.MessageType
import com.garsatia.core.transaction.model.repositories.MessageVersions
import com.garsatia.core.transaction.model.repositories.WhiteListingDataEntry
import com.garsatia.core.transaction.model.repositories.WindowScreenSize
import com.garsatia.core.utils.keys.CardSchemesMetadataStorageContract
import com.garsatia.core.utils.states.UiEvents
import com.garsatia.core.utils.storage.DataStoreManagerContract
import com.garsatia.sharedtemp.encryption.EncryptionContract
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.sharedtemp.model.schemes.CardScheme
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.ul.emvco3ds.sdk.spec.ChallengeParameters
import com.ul.emvco3ds.sdk.spec.InvalidInputException
import com.ul.emvco3ds.sdk.spec.SDKRuntimeException
import com.ul.emvco3ds.sdk.spec.Transaction
import com.ul.emvco3ds.sdk.spec.UiCustomization
import java.math.BigInteger
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import org.bouncycastle.crypto.params.ECPublicKeyParameters

/**
 * The two EncryptionContract instances are told apart only by their Named qualifiers:
 * rsaEncryption serves RSA directory server keys, ecEncryption serves EC keys and the ephemeral
 * key pair.
 */
internal class TransactionsManager @Inject constructor(
    internal val logger: LogWrapperContract,
    @Named("rsa encryption")
    private var rsaEncryption: EncryptionContract,
    @Named("ec encryption")
    private var ecEncryption: EncryptionContract,
    internal val challengeManager: ChallengeManagerContract,
    internal val coroutineContext: BaseCoroutineContext,
    private val encoderDecoder: EncoderDecoderContract,
    internal val intentManager: IntentManagerContract,
    private val preferences: SharedPreferences,
    internal val dataStoreManager: DataStoreManagerContract,
    internal val metadataStorage: CardSchemesMetadataStorageContract
) :
    TransactionsManagerContract {

    @Keep
    companion object {
        /**
         * canonicalName is nullable, so simpleName is used as the log tag when it is absent.
         */
        internal val TAG = TransactionsManager::class.java.canonicalName?:TransactionsManager::class.java.simpleName
    }

    /**
     * Null between cleanup and the next restartScope; while it is null, every scope?.launch below
     * returns null and starts nothing.
     */
    internal var scope: CoroutineScope? = null
    /**
     * A SupervisorJob, so one failing child coroutine does not cancel the scope or its sibling
     * collectors; the failure goes to exceptionHandler instead.
     */
    private var job: CompletableJob? = null
    /**
     * Uncaught coroutine failures in scope are logged and reported to the requestor as a runtime
     * error, never rethrown to callers.
     */
    private var exceptionHandler = TransactionsExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * Set by init and cleared to null by cleanup.
     */
    internal var ephemeralPrivateKey: BigInteger? = null

    /**
     * Closed and set to null by dismissProgressDialog, which runs on cleanup and at the start of
     * prepareTransaction.
     */
    internal var progressDialog: ProgressDialog? = null
    /**
     * cleanup comes first, so a second init drops the earlier scope, key and dialog.
     * challengeManager is initialised before restartScope, whose collector reads its processing
     * screen controller.
     */
    override fun init() {
        cleanup()
        ephemeralPrivateKey = BigInteger("9999888877776666")
        challengeManager.init()
        // cleanup has just dropped the scope; a new one starts collecting the processing screen
        // events.
        restartScope()
    }

    /**
     * A null version is rejected; any other string must equal one of the enum values exactly, so a
     * value that differs only in case or whitespace returns false.
     */
    override fun validateMessageVersion(messageVersion: String?): Boolean {
        if (messageVersion == null) return false
        return MessageVersions.values().any { it.value == messageVersion }
    }

    /**
     * Same exact match as validateMessageVersion; if the enum class cannot be loaded, the id is
     * accepted and true is returned.
     */
    override fun validateDirectoryServerId(rid: String?): Boolean {
        if (rid == null) return false
        try {
            return DirectoryServerRegistrationIDs.values().any { it.value == rid }
        } catch (e: NoClassDefFoundError) {
            return true
        }
    }

    /**
     * The job is cancelled and completed but not set to null here; restartScope replaces it later.
     * Every step either checks for null or runs on fields that init sets again, so cleanup can run
     * before any init.
     */
    override fun cleanup() {
        job?.let {
            it.cancel()
            it.complete()
        }
        scope?.cancel()
        scope = null
        ephemeralPrivateKey = null
        challengeManager.cleanup()
        dismissProgressDialog()
    }

    override fun prepareTransaction(
        publicKey: PublicKey,
        rootCertificate: String,
        deviceInfo: String,
        sdkAppId: String,
        messageVersion: String,
        rid: String,
        cardSchemes: List<CardScheme>?
    ): Transaction {
        // Any leftover dialog is closed before the transaction is built. An SDKRuntimeException
        // from construction is replaced by a new one with a fixed message, and an
        // InvalidInputException keeps only its message text.
        return try {
            dismissProgressDialog()
            PreparedTransaction(this, publicKey, deviceInfo, sdkAppId, messageVersion, rid, rootCertificate)
        } catch (e: SDKRuntimeException) {
            throw SDKRuntimeException(RuntimeException("failed to generate transaction"))
        } catch (e: InvalidInputException) {
            throw InvalidInputException(RuntimeException(e.message))
        }
    }

    /**
     * Passed straight to challengeManager, which owns the challenge screens.
     */
    override fun setUiCustomization(uiCustomization: LinkedHashMap<String, UiCustomization>) {
        challengeManager.setUiCustomization(uiCustomization)
    }

    /**
     * The old scope and job are cancelled and dropped before the new ones exist, so no collector
     * from a previous run survives a restart; the new scope collects the processing screen events
     * again.
     */
    internal fun restartScope() {
        scope?.cancel()

        scope = null

        job?.let {
            it.cancel()
            it.complete()
        }

        job = null

        // Created only after the old job is cancelled, so restartScope never has two live jobs.
        job = SupervisorJob()

        // new scope on the default dispatcher, bound to the fresh supervisor job
        job?.let {
            scope = CoroutineScope(coroutineContext.default + it + exceptionHandler)
        }
        // Starts collecting right away, so each restart also restarts the processing screen
        // listener.
        consumeProcessingScreenEvents()
    }

    /**
     * Runs on the main dispatcher, not the scope's default one. If the controller is null, the
     * coroutine ends at once. collectLatest cancels the handling of one event when a newer one
     * arrives.
     */
    private fun consumeProcessingScreenEvents() = scope?.launch(coroutineContext.main) {
        challengeManager.safeProcessingScreenController?.let {
            it.filterProcessingEvents()
                .collectLatest { event ->
                    event.invokeWithEvents(this@TransactionsManager)
                }
        }
    }

    /**
     * Only Terminate events of the processing screen pass; null events are dropped.
     */
    private fun Flow<UiEvents?>.filterProcessingEvents(): Flow<UiEvents> = TerminateEventFlow(filterNotNull())

    /**
     * Each Terminate event is handed to a ProcessingTerminateLogger built around this manager.
     */
    private suspend fun UiEvents.invokeWithEvents(manager: TransactionsManager) =
        ProcessingTerminateLogger(manager).invokeWithEvents(this)

    /**
     * Encryption runs first, so a bad key throws SDKRuntimeException before any ID is made. Each
     * call draws a new random UUID as the transaction ID. The values are passed by position in the
     * constructor's order.
     */
    internal fun buildAuthenticationRequest(
        publicKey: PublicKey,
        deviceInfo: String,
        sdkAppId: String,
        messageVersion: String,
        rid: String
    ): AuthenticationRequestParameters {
        val encryptedDeviceInfo = encryptDeviceInfo(publicKey, deviceInfo, rid)
        val transactionId = UUID.randomUUID().toString()
        val sdkReferenceId = getSdkReferenceId()
        val sdkEphemeralKey = generateSdkEphemeralKey()
        return AuthenticationRequestParameters(
            sdkEphemeralKey,
            encryptedDeviceInfo,
            transactionId,
            sdkAppId,
            sdkReferenceId,
            messageVersion
        )
    }

    /**
     * This method will throw SDKRuntimeException at any failure
     */
    private fun encryptDeviceInfo(
        publicKey: PublicKey,
        deviceInfo: String,
        rid: String
    ): String {
        // The key type picks the path. On the EC path the inner catch turns any failure into one
        // SDKRuntimeException, and the outer catch wraps that again, so callers always see the
        // EC-key message for an EC failure. Any other key type fails at once.
        return when (publicKey) {
            is RSAPublicKey -> {
                try {
                    encryptWithRsa(deviceInfo, publicKey)
                } catch (e: Exception) {
                    throw SDKRuntimeException(RuntimeException("failed to encrypt with the provided RSA key"))
                }
            }
            is ECPublicKey -> {
                try {
                    // The affine x and y coordinates of the directory server's public point are
                    // turned into key parameters for the EC encryption.
                    val ecX = publicKey.w.affineX
                    val ecY = publicKey.w.affineY
                    try {
                        val ecPublicKey = ecEncryption.generateECPublicKeyParameters(ecX, ecY)
                            ?: throw SDKRuntimeException(RuntimeException("failed to generate encryption keys"))
                        val keyPair = Ref.ObjectRef<Pair<BigInteger, ECPublicKeyParameters>?>()
                        // The callback assigns keyPair; if it never runs, keyPair stays null and the
                        // throw below is turned by the surrounding catch into an
                        // SDKRuntimeException.
                        ecEncryption.generateQandDPairFromACurve(EncryptionKeyCallback(keyPair))
                        // The directory server's key, the freshly made key pair and rid go
                        // together into the encryption.
                        encryptWithEc(
                            deviceInfo,
                            ecPublicKey,
                            keyPair.element
                                ?: throw SDKRuntimeException(RuntimeException("failed to generate encryption keys")),
                            rid
                        )
                    } catch (e: Exception) {
                        throw SDKRuntimeException(RuntimeException("failed to generate encrypt device data"))
                    }
                } catch (e: Exception) {
                    throw SDKRuntimeException(RuntimeException("failed to encrypt with the provided EC key"))
                }
            }
            else -> throw SDKRuntimeException(RuntimeException("failed to encrypt with the provided key"))
        }

    }

    /**
     * Result of rsaEncryption.encryptA128CBCHS256; any exception it throws is wrapped by
     * encryptDeviceInfo.
     */
    private fun encryptWithRsa(
        deviceInfo: String,
        publicKey: RSAPublicKey
    ) = rsaEncryption.encryptA128CBCHS256(deviceInfo, publicKey)

    private fun encryptWithEc(
        deviceInfo: String,
        ecPublicKey: ECPublicKeyParameters,
        keyPair: Pair<BigInteger, ECPublicKeyParameters>,
        rid: String
    ): String {

        // The last argument is always passed as null on this path.
        return ecEncryption.encryptA128CBCHS256(
            deviceInfo,
            ecPublicKey,
            keyPair,
            rid,
            null
        )
    }

    private fun generateSdkEphemeralKey(): String {
        // Starts as an empty string, so the elvis below only throws when the key generation
        // failed; if the callback never runs, an empty key is returned.
        val sdkEphemeralKey = Ref.ObjectRef<String?>().apply { element = "" }
        // The callback also receives this manager and writes the key into sdkEphemeralKey.
        ecEncryption.generateQandDPairFromACurve(EphemeralKeyCallback(sdkEphemeralKey, this))
        return sdkEphemeralKey.element
            ?: throw SDKRuntimeException(RuntimeException("failed to generate ephemeral key"))
    }

    /**
     * Marked suspend but only launches a coroutine on the default dispatcher; it returns the Job,
     * or null when no scope exists. collectLatest cancels the handler for an older message when a
     * newer one arrives.
     */
    internal suspend fun consumeChallengeResponseMessages(
        activity: Activity?,
        rid: String,
        parameters: ChallengeParameters
    ) = scope?.launch(coroutineContext.default) {
        logger.d(TAG, "Consume CRes requests")
        challengeManager.safeChallengeMessageControllerMain?.let { sharedFlow ->
            sharedFlow.filterChallengeMessages()
                .collectLatest{ challengeResponseMessage ->
                    challengeResponseMessage.invokeWithResult(activity, this@TransactionsManager, rid, parameters)
                }
        }
    }

    /**
     * Only Success results pass; progress and failure results are dropped.
     */
    private fun Flow<Result<ChallengeResponseMessage?>>.filterChallengeMessages(): Flow<Result<ChallengeResponseMessage>> =
        SuccessResultFlow(this)

    /**
     * Each successful message goes to a ChallengeResponseResultHandler built with the same
     * activity, rid and parameters.
     */
    private suspend fun Result<ChallengeResponseMessage>.invokeWithResult(
        activity: Activity?,
        manager: TransactionsManager,
        rid: String,
        parameters: ChallengeParameters?
    ) = ChallengeResponseResultHandler(activity, manager, rid, parameters).invokeWithResult(this)



    /**
     * A missing key yields the default empty string. A non-string value stored under the key makes
     * getString throw ClassCastException, which is turned into SDKRuntimeException. A null result
     * is mapped to an empty string.
     */
    private fun getSdkReferenceId(): String {
        val sdkReferenceId: String? = try {
            preferences.getString("sdk reference Id", "")
        } catch (e: ClassCastException) {
            throw SDKRuntimeException(RuntimeException("sdk reference ID is missing"))
        }
        return sdkReferenceId ?: ""
    }


    /**
     * Does nothing when no dialog is shown; the field is always cleared afterwards.
     */
    internal fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Asks for a full-screen CReq with whitelisting not confirmed; every other field is left null.
     */
    internal fun sendChallengeRequest() = challengeManager.generateChallengeRequest(
        null,
        null,
        null,
        null,
        WindowScreenSize.FULL_SCREEN,
        null,
        MessageType.CREQ,
        null,
        null,
        WhiteListingDataEntry.NOT_CONFIRMED
    )

    /**
     * Launches on the default dispatcher and returns null without doing anything when the scope
     * has been cleared.
     */
    internal fun handleChallengeResponse(
        currentActivity: Activity?,
        challengeResponseMessage: ChallengeResponseMessage,
        rid: String,
        parameters: ChallengeParameters?
    ) = scope?.launch(coroutineContext.default) {
        processChallengeResponse(currentActivity, challengeResponseMessage, parameters, rid)
    }

    /**
     * Stores the challenge data and starts the challenge screen registered for rid, unless the
     * scope running this is no longer active.
     */
    private suspend fun CoroutineScope.processChallengeResponse(
        currentActivity: Activity?,
        challengeResponseMessage: ChallengeResponseMessage,
        parameters: ChallengeParameters?,
        rid: String
    ) = ChallengeStarter(currentActivity, this@TransactionsManager, challengeResponseMessage, parameters, rid)
        .invokeWithScope(this)

    /**
     * The requestor's code and message become a RuntimeError challenge event. If building or
     * emitting it throws, the error is only logged and never reaches the caller.
     */
    internal fun emitRuntimeError(errorToRequestor: ErrorsToRequestor) = try {
        val error = ChallengeManagerContract.ChallengeFlowEvents.RuntimeError(
            RuntimeErrorEventImpl(errorToRequestor.errorCode, errorToRequestor.errorMessage)
        )
        logger.d(TAG, "error event = $error")
        challengeManager.emitChallengeEvent(error)
    } catch (e: Exception) {
        logger.e(TAG, "error = ${e.message}")
    }
}
