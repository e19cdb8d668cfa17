/*
 * Runs one challenge at a time on shared mutable state. challengeFlowPreparation stores the
 * transaction and parameters, verifies acsSignedContent, derives a 32-byte content key by ECDH and
 * starts the timeout. After that, generateChallengeRequest sends encrypted CReqs and decrypts,
 * validates and counts each CRes. A response is either shown or ends the challenge as Completed,
 * Cancelled or an error event. The first response goes to the main state flow and later ones to
 * the message flow. The first challenge event reaches the ChallengeStatusReceiver. Every launcher
 * returns null before init and after cleanup.
 */
package com.garsatia.core.transaction.challenge

import android.content.SharedPreferences
import android.net.Uri
import androidx.annotation.Keep
import com.garsatia.core.domain.ChallengeRequestUseCase
import com.garsatia.core.domain.ErrorMessageUseCase
import com.garsatia.core.transaction.challenge.ChallengeManagerContract.ChallengeFlowEvents
import com.garsatia.core.transaction.datavalidation.DataValidatorContract
import com.garsatia.core.transaction.errors.ErrorException
import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.ThreeDSErrors
import com.garsatia.core.transaction.events.CompletionEvent
import com.garsatia.core.transaction.model.AcsSignedContentPayload
import com.garsatia.core.transaction.model.repositories.ChallengeCancel
import com.garsatia.core.transaction.model.repositories.ChallengeNoEntry
import com.garsatia.core.transaction.model.repositories.MessageType
import com.garsatia.core.transaction.model.repositories.ResendChallenge
import com.garsatia.core.transaction.model.repositories.WhiteListingDataEntry
import com.garsatia.core.transaction.model.repositories.WindowScreenSize
import com.garsatia.core.utils.errorshandler.ChallengeErrorMessage
import com.garsatia.core.utils.errorshandler.ErrorsHandlerContract
import com.garsatia.core.utils.states.UiEvents
import com.garsatia.core.utils.states.Verification
import com.garsatia.mockacsserver.utility.url.UrlBuilder
import com.garsatia.sharedtemp.encryption.EncryptionContract
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.sharedtemp.model.encryption.ECAcsProtectedHeader
import com.garsatia.threeDS2.main.common.model.ChallengeRequestMessage
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.model.errors.ErrorMessageImpl
import com.garsatia.threeDS2.main.common.model.messageextension.MessageExtension
import com.garsatia.threeDS2.main.common.utils.Extensions.orZero
import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Progress
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.coroutines.TimeoutCoroutineWrapperContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.util.Base64URL
import com.ul.emvco3ds.sdk.spec.ChallengeParameters
import com.ul.emvco3ds.sdk.spec.ChallengeStatusReceiver
import com.ul.emvco3ds.sdk.spec.InvalidInputException
import com.ul.emvco3ds.sdk.spec.Transaction
import com.ul.emvco3ds.sdk.spec.UiCustomization
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Runs the challenge protocol of one transaction at a time: verifies the ChallengeParameters,
 * derives the content key shared with the ACS, exchanges the encrypted CReq/CRes messages through
 * the mock ACS module and reports the outcome to the ChallengeStatusReceiver.
 */
internal class ChallengeManager @Inject constructor(
    private val logger: LogWrapperContract,
    @Named("rsa encryption")
    private val rsaEncryption: EncryptionContract,
    @Named("ec encryption")
    private val ecEncryption: EncryptionContract,
    private val encoderDecoder: EncoderDecoderContract,
    private val coroutineContext: BaseCoroutineContext,
    private val preferences: SharedPreferences,
    private val dataValidator: DataValidatorContract,
    private val challengeRequestUseCase: ChallengeRequestUseCase,
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val timer: TimeoutCoroutineWrapperContract,
    private val errorsHandler: ErrorsHandlerContract,
    private val acsUrlManager: UrlBuilder
) : ChallengeManagerContract {

    @Keep
    companion object {
        private val TAG = ChallengeManager::class.java.canonicalName
            ?: ChallengeManager::class.java.simpleName

        /**
         * The spec's shortest challenge timeout, in minutes.
         */
        private const val MINIMUM_TIMEOUT = 5
    }

    /**
     * Default dispatcher plus a SupervisorJob, so one failed launch does not cancel the others.
     * exceptionHandler only logs what escapes a launch.
     */
    private var scope: CoroutineScope? = null
    /**
     * At most the latest timer is referenced here; startTimeout and stopTimeout cancel it before
     * replacing or clearing it.
     */
    private var timeoutJob: Job? = null
    /**
     * The coroutine that hands the first event to the receiver. It is replaced on every
     * preparation, so an older receiver does not get a newer challenge's event.
     */
    private var challengeEventsJob: Job? = null

    private var exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logger.e(TAG, "error = ${throwable.message}")
    }

    private var transaction: Transaction? = null
    private var challengeParameters: ChallengeParameters? = null
    private var timeOut: Int = 0
    private var acsUrl: String? = null
    /**
     * Null until preparation derives it. Every encrypt and decrypt call throws through
     * requireContentEncryptionKey while it is null.
     */
    private var contentEncryptionKey: ByteArray? = null
    /**
     * Both counters restart at 0 for each challenge and go into messages zero-padded to three
     * digits, so 7 becomes "007".
     */
    private var sdkToAcsCounter = 0
    private var acsToSdkCounter = 0

    /**
     * The first CRes of a challenge goes to the main controller, which starts the challenge
     * screen; every later one goes to the challenge message controller that the screen reads.
     */
    private var challengeMessageFlow: MutableSharedFlow<Result<ChallengeResponseMessage>>? = null
    /**
     * Holds Progress(true) while a request of the first exchange runs, and Progress(false) when
     * idle or after termination. Being a StateFlow, the screen sees only the latest value.
     */
    private var challengeMessageFlowMain: MutableStateFlow<Result<ChallengeResponseMessage?>>? = null
    /**
     * No replay and no buffer: an event emitted while nobody collects is dropped. That is why
     * consumeChallengeEvents subscribes before preparation can lead to any event.
     */
    private var challengeEventsFlow: MutableSharedFlow<ChallengeFlowEvents?>? = null
    private var uiTerminatorFlow: MutableSharedFlow<UiEvents?>? = null
    /**
     * Null until setUiCustomization is first called.
     */
    private var uiCustomizationFlow: MutableStateFlow<Result<LinkedHashMap<String, UiCustomization>?>?>? = null
    private var processingScreenFlow: MutableSharedFlow<UiEvents?>? = null

    /**
     * Read-only views of the private flows, rebuilt by init and nulled by cleanup, so a reference
     * taken earlier stops receiving after cleanup.
     */
    override var safeChallengeMessageController: SharedFlow<Result<ChallengeResponseMessage>>? = null
    override var safeChallengeMessageControllerMain: StateFlow<Result<ChallengeResponseMessage?>>? = null
    override var safeChallengeEventsController: SharedFlow<ChallengeFlowEvents?>? = null
    override var safeUiTerminatorController: SharedFlow<UiEvents?>? = null
    override var safeUiCustomizationController: StateFlow<Result<LinkedHashMap<String, UiCustomization>?>?>? = null
    override var safeProcessingScreenController: SharedFlow<UiEvents?>? = null

    override fun init() {
        // A new scope on every init. Jobs of an earlier scope survive only if cleanup was skipped.
        scope = CoroutineScope(coroutineContext.default + SupervisorJob() + exceptionHandler)

        challengeMessageFlow = MutableSharedFlow()
        // Starts idle; preparation switches it to Progress(true).
        challengeMessageFlowMain = MutableStateFlow(Progress(false))
        challengeEventsFlow = MutableSharedFlow()
        uiTerminatorFlow = MutableSharedFlow()
        uiCustomizationFlow = MutableStateFlow(null)
        processingScreenFlow = MutableSharedFlow()

        safeChallengeMessageController = challengeMessageFlow?.asSharedFlow()
        safeChallengeMessageControllerMain = challengeMessageFlowMain?.asStateFlow()
        safeChallengeEventsController = challengeEventsFlow?.asSharedFlow()
        safeUiTerminatorController = uiTerminatorFlow?.asSharedFlow()
        safeUiCustomizationController = uiCustomizationFlow?.asStateFlow()
        safeProcessingScreenController = processingScreenFlow?.asSharedFlow()
    }

    /**
     * Returns Verified only when the parameters are complete, acsSignedContent is signed by a
     * certificate the DS root certificate issued, and the content key is derived; the timeout
     * starts then. The receiver gets the first challenge event emitted from here on.
     */
    override suspend fun challengeFlowPreparation(
        transaction: Transaction,
        challengeParameters: ChallengeParameters,
        timeOut: Int,
        rootCertificate: String?,
        challengeStatusReceiver: ChallengeStatusReceiver?,
        privateKey: BigInteger
    ): Verification? {
        // Overwrites the previous challenge's state. acsUrl and the key are cleared first, so a
        // failed preparation cannot leave the earlier challenge's key in use.
        this.transaction = transaction
        this.challengeParameters = challengeParameters
        this.timeOut = timeOut
        acsUrl = null
        contentEncryptionKey = null
        initChallengeCounters()
        challengeMessageFlowMain?.value = Progress(true)
        // Subscribes before any check runs. The undispatched start means the receiver coroutine is
        // already waiting when this returns, even if the result is NotVerified.
        consumeChallengeEvents(challengeStatusReceiver)

        // These checks run before any cryptography. For example, timeOut 4 is below the minimum of
        // 5 and returns NotVerified with no timer started. The ids come from the transaction and
        // parameters just stored.
        if (challengeStatusReceiver == null || timeOut < MINIMUM_TIMEOUT || getSdkTransId().isNullOrEmpty() ||
            get3DSServerTransactionID().isNullOrEmpty() || getAcsTransactionID().isNullOrEmpty() ||
            challengeParameters.acsSignedContent.isNullOrEmpty()
        ) {
            logger.e(TAG, "the challenge parameters are incomplete")
            return Verification.NotVerified
        }

        return try {
            // A malformed compact JWS makes parse throw, which the catch below turns into
            // NotVerified.
            val acsSignedContent = JWSObject.parse(challengeParameters.acsSignedContent)
            // An EC key signs with ES256, an RSA key with PS256; each verification also checks the
            // x5c certificate against the DS root certificate.
            val encryption =
                if (JWSAlgorithm.Family.EC.contains(acsSignedContent.header.algorithm)) ecEncryption else rsaEncryption
            // A failed verification returns before the payload is read, so acsURL and the key are
            // taken only from verified content.
            if (!encryption.signatureVerification(acsSignedContent, rootCertificate)) {
                logger.e(TAG, "acsSignedContent failed the verification")
                return Verification.NotVerified
            }

            // Decoded with the shared format; a payload it cannot map throws and yields
            // NotVerified.
            val payload = encoderDecoder.format.decodeFromString(
                AcsSignedContentPayload.serializer(),
                acsSignedContent.payload.toString()
            )
            acsUrl = payload.acsURL
            val acsEphemeralKey = payload.acsEphemPubKey
                ?: throw RuntimeException("acsSignedContent holds no ACS ephemeral key")
            // x and y are base64url coordinates of the ACS ephemeral key. A null result here ends
            // preparation as NotVerified.
            val acsPublicKey = ecEncryption.generateECPublicKeyParameters(
                Base64URL(acsEphemeralKey.x).decodeToBigInteger(),
                Base64URL(acsEphemeralKey.y).decodeToBigInteger()
            ) ?: throw RuntimeException("the ACS ephemeral key is not on the curve")

            // ECDH with the SDK ephemeral private key; the SDK reference number is the KDF's party info
            val sdkReferenceNumber = preferences.getString("sdk reference Id", "").orEmpty()
            // Only a 32-byte result is accepted; any other length throws and preparation reports
            // NotVerified.
            contentEncryptionKey = ecEncryption.generateECDHEncryptionKey(sdkReferenceNumber, privateKey, acsPublicKey)
                .takeIf { it.size == 32 }
                ?: throw RuntimeException("failed to derive the content encryption key")

            // The timer starts only after everything succeeded, so a NotVerified preparation does
            // not start a timer.
            startTimeout()
            Verification.Verified
        } catch (e: Exception) {
            logger.e(TAG, "challenge preparation failed = ${e.message}")
            Verification.NotVerified
        }
    }

    /**
     * Sends one CReq built from the arguments and the challenge's ids and counters; the checked
     * CRes is emitted, a final one ends the challenge, and any failure goes to the errors handler.
     */
    override fun generateChallengeRequest(
        challengeCancel: ChallengeCancel?,
        challengeDataEntry: String?,
        challengeHTMLDataEntry: String?,
        challengeNoEntry: ChallengeNoEntry?,
        challengeWindowSize: WindowScreenSize,
        messageExtension: List<MessageExtension>?,
        messageType: MessageType,
        oobContinue: Boolean?,
        resendChallenge: ResendChallenge?,
        whiteListing: WhiteListingDataEntry
    ): Job? = scope?.launch {
        // The ACS-to-SDK counter stays 0 until a CRes passes validation, so this decides whether
        // this request's results go to the main state flow or to the message flow. It is read
        // once, so one request never splits its results between the two.
        val firstMessage = getAcsToSdkCounter() == 0
        try {
            // NOT_CANCEL counts as no cancellation, so only a real cancel reason is sent, and only
            // then does consumeChallengeResponse end the challenge as Cancelled.
            val cancel = challengeCancel?.takeIf { it != ChallengeCancel.NOT_CANCEL }
            // The counter is sent before it is incremented, so the first CReq carries "000".
            val challengeRequest = ChallengeRequestMessage(
                threeDSRequestorAppURL = getThreeDSRequestorAppURL(),
                threeDSServerTransID = get3DSServerTransactionID(),
                acsTransID = getAcsTransactionID(),
                challengeCancel = cancel?.value,
                challengeDataEntry = challengeDataEntry,
                challengeHTMLDataEntry = challengeHTMLDataEntry,
                challengeNoEntry = challengeNoEntry?.challengeNoEntry,
                challengeWindowSize = challengeWindowSize.value,
                messageExtension = messageExtension,
                messageType = messageType.value,
                messageVersion = getMessageVersion(),
                oobContinue = oobContinue,
                resendChallenge = resendChallenge?.value,
                sdkTransID = getSdkTransId(),
                sdkCounterStoA = formatCounter(getSdkToAcsCounter()),
                whitelistingDataEntry = whiteListing.value
            )
            // Marks the request as running on whichever flow this exchange uses.
            emitChallengeResult(firstMessage, Progress(true))

            // Fields without a value are left out of the message
            val requestJson = JsonObject(
                encoderDecoder.format.encodeToJsonElement(ChallengeRequestMessage.serializer(), challengeRequest)
                    .jsonObject.filterValues { it !is JsonNull }
            )
            // Encrypted with the content key, using the ACS transaction id as the kid.
            val encryptedRequest = encryptMessageA128CBCHS256(requestJson.toString())
            // The same filtered JSON feeds the url, so the query carries each non-null primitive
            // field; nested values such as message extensions are left out.
            val url = acsUrlManager.buildUrl(queryParameters(requestJson))
            // Incremented only after encryption and url building succeed, so a request that failed
            // before sending leaves the counter unchanged.
            updateSdkToAcsCounter()

            // The content key goes along with the request so the response can be handled with the
            // same key.
            challengeRequestUseCase.sendChallengeRequest(encryptedRequest, url, contentEncryptionKey)
                .collect { response ->
                    when (response) {
                        is Success -> consumeChallengeResponse(firstMessage, decodeChallengeResponse(response.data), cancel)
                        is Failure -> throw response.exception
                        is Progress -> Unit
                    }
                }
        } catch (e: Exception) {
            // After a cancellation, for example by cleanup, this rethrows. A cancellation caught
            // as Exception therefore emits no Failure and sends nothing to the ACS.
            ensureActive()
            // Puts the failure on the same flow this exchange used before the errors handler ends
            // the challenge.
            emitChallengeResult(firstMessage, Failure(e))
            handleError(e)
        }
    }

    /**
     * Launched so callers need not suspend. With no subscriber the event is dropped, and only the
     * first event reaches the receiver.
     */
    override fun emitChallengeEvent(challengeFlowEvent: ChallengeFlowEvents): Job? = scope?.launch {
        logger.d(TAG, "challenge event = $challengeFlowEvent")
        challengeEventsFlow?.emit(challengeFlowEvent)
    }

    /**
     * Stops the timer first so it cannot raise a timeout error after the outcome, then closes the
     * screens and resets the main flow to idle. The event and termination emits run in coroutines
     * of their own.
     */
    override fun emitChallengeEventAndTerminate(challengeFlowEvent: ChallengeFlowEvents) {
        stopTimeout()
        emitChallengeEvent(challengeFlowEvent)
        emitUiTerminationEvent()
        challengeMessageFlowMain?.value = Progress(false)
    }

    /**
     * Both screens get Terminate from one coroutine, the challenge screen first and then the
     * processing screen.
     */
    override fun emitUiTerminationEvent(): Job? = scope?.launch {
        uiTerminatorFlow?.emit(UiEvents.Terminate)
        processingScreenFlow?.emit(UiEvents.Terminate)
    }

    /**
     * Throws instead of returning null when acsUrl is null or empty, for example before
     * preparation or after cleanup.
     */
    @Throws(InvalidInputException::class)
    override fun getAcsUrl(): String? =
        acsUrl?.takeIf { it.isNotEmpty() } ?: throw InvalidInputException(RuntimeException("the acsURL is missing"))

    override fun initChallengeCounters() {
        sdkToAcsCounter = 0
        acsToSdkCounter = 0
    }

    /**
     * Called only after a CRes passes validation. The first CRes must carry "000", after which the
     * next one must carry "001".
     */
    override fun updateSDKCounterAToS() {
        acsToSdkCounter++
    }

    override fun updateSdkToAcsCounter() {
        sdkToAcsCounter++
    }

    override fun getSdkToAcsCounter(): Int = sdkToAcsCounter

    override fun getAcsToSdkCounter(): Int = acsToSdkCounter

    /**
     * Null before preparation and after cleanup.
     */
    override fun getMessageVersion(): String? = transaction?.getAuthenticationParameters()?.messageVersion

    /**
     * Replaces the whole map, and the StateFlow gives the latest map to any screen that subscribes
     * later.
     */
    override fun setUiCustomization(uiCustomization: LinkedHashMap<String, UiCustomization>) {
        uiCustomizationFlow?.value = Success(uiCustomization)
    }

    /**
     * The ACS transaction id is the kid of the JWE, as the ACS reads it.
     */
    override fun encryptMessageA128GCM(message: String): String =
        ecEncryption.encryptA128GCMWithoutKeyGeneration(message, requireContentEncryptionKey(), null, getAcsTransactionID().orEmpty())

    /**
     * Every CReq built here is encrypted with this method, using the same key and kid as the GCM
     * variant.
     */
    override fun encryptMessageA128CBCHS256(message: String): String =
        ecEncryption.encryptA128CBCHS256WithoutKeyGeneration(message, requireContentEncryptionKey(), getAcsTransactionID().orEmpty())

    /**
     * The protected header's enc names the content encryption the ACS chose.
     */
    override fun decryptMessage(jweMessage: String): String {
        // Reads only the first dot-separated segment, the base64url protected header, to choose
        // the decryption; for example, enc "A128GCM" takes the GCM path. Any other value throws.
        val protectedHeader = encoderDecoder.format.decodeFromString(
            ECAcsProtectedHeader.serializer(),
            Base64URL(jweMessage.substringBefore('.')).decodeToString()
        )
        return when (protectedHeader.enc) {
            "A128GCM" -> ecEncryption.decryptEcDhEsA128GCMWithoutKeyGeneration(requireContentEncryptionKey(), jweMessage)
            "A128CBC-HS256" -> ecEncryption.decryptEcDhEsA128CBCHS256WithoutKeyGeneration(requireContentEncryptionKey(), jweMessage)
            else -> throw RuntimeException("unsupported encryption method ${protectedHeader.enc}")
        }
    }

    /**
     * The value is in minutes; startTimeout converts it to milliseconds.
     */
    override fun getTimeOut(): Long = timeOut.toLong()

    /**
     * The three ids below come from the stored challenge parameters and are null before
     * preparation and after cleanup.
     */
    override fun get3DSServerTransactionID(): String? = challengeParameters?.`3DSServerTransactionID`

    override fun getAcsTransactionID(): String? = challengeParameters?.acsTransactionID

    override fun getThreeDSRequestorAppURL(): String? = challengeParameters?.threeDSRequestorAppURL

    /**
     * Comes from the transaction's authentication parameters, so it is null until a transaction is
     * stored.
     */
    override fun getSdkTransId(): String? = transaction?.getAuthenticationParameters()?.SDKTransactionID

    /**
     * The timer is stopped before the scope is cancelled. Cancelling the scope also ends the
     * receiver coroutine and any request in flight, and ensureActive in those requests then skips
     * error handling.
     */
    override fun cleanup() {
        stopTimeout()
        // The job itself is cancelled with the scope on the next line.
        challengeEventsJob = null
        scope?.cancel()
        scope = null

        challengeMessageFlow = null
        challengeMessageFlowMain = null
        challengeEventsFlow = null
        uiTerminatorFlow = null
        uiCustomizationFlow = null
        processingScreenFlow = null

        safeChallengeMessageController = null
        safeChallengeMessageControllerMain = null
        safeChallengeEventsController = null
        safeUiTerminatorController = null
        safeUiCustomizationController = null
        safeProcessingScreenController = null

        transaction = null
        challengeParameters = null
        timeOut = 0
        acsUrl = null
        contentEncryptionKey = null
        initChallengeCounters()
    }

    /**
     * Delivers the first challenge event to the receiver, which gets one outcome per challenge.
     * Started undispatched so the subscription exists before any event is emitted.
     */
    private fun consumeChallengeEvents(challengeStatusReceiver: ChallengeStatusReceiver?) {
        // A receiver from an earlier preparation stops listening before the new one subscribes.
        challengeEventsJob?.cancel()
        challengeEventsJob = scope?.launch(start = CoroutineStart.UNDISPATCHED) {
            // Only the first non-null event is taken, so later ones, such as a timeout error after
            // completion, never reach the receiver. A missing flow ends the coroutine without
            // calling the receiver.
            val event = safeChallengeEventsController?.filterNotNull()?.first() ?: return@launch
            // Once an outcome is delivered, no timeout can follow.
            stopTimeout()
            logger.d(TAG, "deliver challenge event = $event")
            when (event) {
                is ChallengeFlowEvents.Completed -> challengeStatusReceiver?.completed(event.completionEvent)
                is ChallengeFlowEvents.Cancelled -> challengeStatusReceiver?.cancelled()
                is ChallengeFlowEvents.TimedOut -> challengeStatusReceiver?.timedout()
                is ChallengeFlowEvents.ProtocolError -> challengeStatusReceiver?.protocolError(event.protocolErrorEvent)
                is ChallengeFlowEvents.RuntimeError -> challengeStatusReceiver?.runtimeError(event.runtimeErrorEvent)
            }
        }
    }

    /**
     * An ACS error message ends the challenge as a protocol error; a CRes that fails the checks
     * becomes an ErrorException; a cancel or a final CRes ends the challenge, any other CRes is
     * shown.
     */
    private suspend fun consumeChallengeResponse(
        firstMessage: Boolean,
        challengeResponse: ChallengeResponseMessage,
        challengeCancel: ChallengeCancel?
    ) {
        // An ERRO from the ACS is neither validated nor counted. It ends the challenge at once
        // with ProtocolFailure for the requestor, and no error message is sent back to the ACS.
        if (challengeResponse.messageType == MessageType.ERRO.value) {
            emitChallengeEventAndTerminate(
                errorsHandler.generateChallengeEvent(
                    errorCode = challengeResponse.errorCode.orEmpty(),
                    errorComponent = challengeResponse.errorComponent.orEmpty(),
                    errorDescription = challengeResponse.errorDescription.orEmpty(),
                    errorDetails = challengeResponse.errorDetails.orEmpty(),
                    errorMessageType = challengeResponse.errorMessageType.orEmpty(),
                    messageVersionNumber = challengeResponse.messageVersion.orEmpty(),
                    requestorErrorCode = ErrorsToRequestor.ProtocolFailure.errorCode,
                    requestorErrorMessage = ErrorsToRequestor.ProtocolFailure.errorMessage,
                    transactionId = getSdkTransId()
                )
            )
            return
        }

        // Validation runs before the counter moves, so the expected ACS counter is the current
        // count: after two accepted CRes the next must carry "002".
        val validationResult = dataValidator.initValidation()
            .validateMessageVersion(challengeResponse.messageVersion, getMessageVersion())
            .validateMessageType(challengeResponse.messageType)
            .validateChallengeResponseThreeDsServerTransId(challengeResponse.threeDSServerTransID, get3DSServerTransactionID())
            .validateChallengeResponseAcsTransId(challengeResponse.acsTransID, getAcsTransactionID())
            .validateChallengeResponseSdkTransId(challengeResponse.sdkTransID, getSdkTransId())
            .validateChallengeResponseAcsCounterAToS(challengeResponse.acsCounterAtoS, formatCounter(getAcsToSdkCounter()))
            .validateChallengeResponseCompletionIndication(challengeResponse.challengeCompletionInd)
            .validateChallengeResponseAcsUiType(challengeResponse.acsUiType)
            .validateChallengeResponseTransStatus(challengeResponse.transStatus)
            .validateChallengeResponseWhiteListingInfoText(challengeResponse.whitelistingInfoText)
            .validateChallengeResponseAcsHtml(challengeResponse.acsHTML)
            .validateChallengeResponseAcsHtmlRefresh(challengeResponse.acsHTMLRefresh)
            .validateMessageExtensions(challengeResponse.messageExtension?.size.orZero())
            .validateMessageExtensionsNames(challengeResponse.messageExtension)
            .validateMessageExtensionsIds(challengeResponse.messageExtension)
            .validateMessageExtensionsCriticality(challengeResponse.messageExtension)
            .validateMessageExtensionsData(challengeResponse.messageExtension)
            .validateChallengeResponseRequiredFields(challengeResponse)
            .validateChallengeResponseConditionalFields(challengeResponse)
            .validateChallengeResponseOptionalFields(challengeResponse)
            .validateData()
        val error = validationResult.errorResponse
        // The ErrorException carries the requestor code and message together with the CRes error
        // that handleError sends to the ACS.
        if (!validationResult.validation && error != null) {
            throw ErrorException(
                error.errorCodeToRequestor,
                error.errorMessageToRequestor,
                challengeErrorMessage(error.errorCode, error.errorDescription, error.errorDetail)
            )
        }
        // Counts this CRes as accepted before the outcome is decided, so the next CRes is checked
        // against the new value.
        updateSDKCounterAToS()

        val completionEvent = CompletionEvent(sdkTransactionId = getSdkTransId(), transactionStatus = challengeResponse.transStatus)
        when {
            // Cancellation wins over completion: a request that carried a cancel ends as Cancelled
            // whatever challengeCompletionInd says. Otherwise "Y" ends the challenge as Completed,
            // and any other value shows the CRes.
            challengeCancel != null -> emitChallengeEventAndTerminate(ChallengeFlowEvents.Cancelled(completionEvent))
            challengeResponse.challengeCompletionInd == "Y" ->
                emitChallengeEventAndTerminate(ChallengeFlowEvents.Completed(completionEvent))
            else -> emitChallengeResult(firstMessage, Success(challengeResponse))
        }
    }

    /**
     * An ACS error message comes back as plain JSON, a CRes as a JWE; a JWE that does not decrypt
     * is a decryption failure reported to the ACS.
     */
    private fun decodeChallengeResponse(response: String): ChallengeResponseMessage {
        // A response whose first non-whitespace character is '{' is read as plain JSON; anything
        // else is decrypted as a compact JWE. Any decryption exception, including a missing key,
        // becomes this ErrorException.
        val responseJson = if (response.trimStart().startsWith("{")) response else try {
            decryptMessage(response)
        } catch (e: Exception) {
            throw ErrorException(
                ErrorsToRequestor.RuntimeFailure.errorCode,
                ErrorsToRequestor.RuntimeFailure.errorMessage,
                challengeErrorMessage(
                    ThreeDSErrors.VerificationOrDecryptionFailure.errorCode,
                    ThreeDSErrors.VerificationOrDecryptionFailure.errorDescription,
                    ThreeDSErrors.VerificationOrDecryptionFailure.errorDetails
                )
            )
        }
        // A body that does not decode throws a plain exception, which reaches handleError through
        // generateChallengeRequest's catch.
        return encoderDecoder.format.decodeFromString(ChallengeResponseMessage.serializer(), responseJson)
    }

    private suspend fun emitChallengeResult(firstMessage: Boolean, result: Result<ChallengeResponseMessage>) {
        // The first exchange replaces the StateFlow's value. Later results are emitted with no
        // replay, so the screen must already be collecting or it misses them.
        if (firstMessage) {
            challengeMessageFlowMain?.value = result
        } else {
            challengeMessageFlow?.emit(result)
        }
    }

    /**
     * An ErrorException goes to the ACS as an error message; the requestor gets the event the
     * errors handler makes of it, and the challenge ends.
     */
    private fun handleError(error: Exception) = errorsHandler.handleError(
        error,
        acsAction = { errorCode, errorComponent, errorDescription, errorDetails, errorMessageType ->
            sendErrorMessage(errorCode, errorComponent, errorDescription, errorDetails, errorMessageType)
        },
        requestorAction = { event -> emitChallengeEventAndTerminate(event) }
    )

    /**
     * Runs in a coroutine of its own. The message goes to the url built from its own fields, and
     * the outcome is only logged, so a failed send changes nothing else.
     */
    private fun sendErrorMessage(
        errorCode: String,
        errorComponent: String,
        errorDescription: String,
        errorDetails: String,
        errorMessageType: String
    ): Job? = scope?.launch {
        val errorMessage = ErrorMessageImpl(
            errorCode = errorCode,
            errorComponent = errorComponent,
            errorDescription = errorDescription,
            errorDetails = errorDetails,
            errorMessageType = errorMessageType,
            messageVersionNumber = getMessageVersion(),
            threeDSServerTransID = get3DSServerTransactionID(),
            acsTransID = getAcsTransactionID(),
            sdkTransID = getSdkTransId()
        )
        val url = acsUrlManager.buildUrl(
            queryParameters(encoderDecoder.format.encodeToJsonElement(ErrorMessageImpl.serializer(), errorMessage))
        )
        errorMessageUseCase.sendErrorMessageToAcs(errorMessage, url)
            .collect { result -> logger.d(TAG, "error message sent = $result") }
    }

    /**
     * The challenge ends as timed out when it is still running after getTimeOut() minutes; the
     * ACS then gets a transaction timeout error message.
     */
    private fun startTimeout() {
        // Replaces any running timer, so only the latest one can fire.
        stopTimeout()
        timeoutJob = scope?.launch {
            // The block never completes on its own, so the lines below run only once
            // runWithTimeout gives up on it. With the minimum of 5 minutes the limit is at least
            // 300000 ms. If stopTimeout cancels this job first, no error follows.
            timer.runWithTimeout(TimeUnit.MINUTES.toMillis(getTimeOut())) { awaitCancellation() }
            logger.d(TAG, "the challenge timed out")
            // Sends the ACS a transaction timeout error and ends the challenge through the same
            // path as any other error.
            handleError(
                ErrorException(
                    ErrorsToRequestor.TimeoutFailure.errorCode,
                    ErrorsToRequestor.TimeoutFailure.errorMessage,
                    challengeErrorMessage(
                        ThreeDSErrors.TransactionTimeout.errorCode,
                        ThreeDSErrors.TransactionTimeout.errorDescription,
                        ThreeDSErrors.TransactionTimeout.errorDetails
                    )
                )
            )
        }
    }

    /**
     * Safe to call when no timer is running; it does nothing then.
     */
    private fun stopTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    /**
     * An error the SDK found in the CRes it received.
     */
    private fun challengeErrorMessage(errorCode: String, errorDescription: String, errorDetails: String) =
        ChallengeErrorMessage(
            transactionID = getSdkTransId(),
            errorCode = errorCode,
            errorComponent = ThreeDSErrors.SDK,
            errorDescription = errorDescription,
            errorDetails = errorDetails,
            errorMessageType = MessageType.CRES.value,
            messageVersionNumber = getMessageVersion().orEmpty()
        )

    /**
     * The message fields that carry a value, by their JSON names and URL encoded; the mock ACS
     * server reads the message from these.
     */
    private fun queryParameters(message: JsonElement): HashMap<String, Any> = HashMap<String, Any>().apply {
        // Only primitive values become parameters. JsonNull is excluded because it is itself a
        // JsonPrimitive, and objects and arrays are skipped. Uri.encode escapes each value, so a
        // space becomes %20.
        message.jsonObject.forEach { (name, value) ->
            if (value is JsonPrimitive && value !is JsonNull) put(name, Uri.encode(value.content))
        }
    }

    /**
     * 7 gives "007" and 12 gives "012"; values of 1000 or more keep all their digits.
     */
    private fun formatCounter(counter: Int) = counter.toString().padStart(3, '0')

    /**
     * Throwing here makes any encryption or decryption attempted before preparation, or after
     * cleanup, fail as an exception that the caller's error handling receives.
     */
    private fun requireContentEncryptionKey(): ByteArray =
        contentEncryptionKey ?: throw RuntimeException("the content encryption key is missing")
}
