/*
 * Defines the contract for running a 3DS challenge: preparing the flow from a transaction and its
 * challenge parameters, building challenge requests, encrypting and decrypting messages, and
 * tracking the two message counters. Callers watch results, UI signals and outcome events through
 * nullable flow properties, and report outcomes as ChallengeFlowEvents through the emit methods.
 */
package com.garsatia.core.transaction.challenge

import com.garsatia.core.transaction.model.repositories.ChallengeCancel
import com.garsatia.core.transaction.model.repositories.ChallengeNoEntry
import com.garsatia.core.transaction.model.repositories.MessageType
import com.garsatia.core.transaction.model.repositories.ResendChallenge
import com.garsatia.core.transaction.model.repositories.WhiteListingDataEntry
import com.garsatia.core.transaction.model.repositories.WindowScreenSize
import com.garsatia.core.utils.states.UiEvents
import com.garsatia.core.utils.states.Verification
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.model.messageextension.MessageExtension
import com.garsatia.threeDS2.main.common.utils.Result
import com.ul.emvco3ds.sdk.spec.ChallengeParameters
import com.ul.emvco3ds.sdk.spec.ChallengeStatusReceiver
import com.ul.emvco3ds.sdk.spec.CompletionEvent
import com.ul.emvco3ds.sdk.spec.InvalidInputException
import com.ul.emvco3ds.sdk.spec.ProtocolErrorEvent
import com.ul.emvco3ds.sdk.spec.RuntimeErrorEvent
import com.ul.emvco3ds.sdk.spec.Transaction
import com.ul.emvco3ds.sdk.spec.UiCustomization

import java.math.BigInteger

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface ChallengeManagerContract {
    /**
     * Every flow here is a nullable var, so collectors must check for null first. An implementer
     * may also swap a flow out, which leaves an old collector on the previous instance. This one
     * is a SharedFlow and keeps no current value, unlike the StateFlow properties.
     */
    var safeChallengeMessageController: SharedFlow<Result<ChallengeResponseMessage>>?

    var safeChallengeMessageControllerMain: StateFlow<Result<ChallengeResponseMessage?>>?

    var safeChallengeEventsController: SharedFlow<ChallengeFlowEvents?>?

    var safeUiTerminatorController: SharedFlow<UiEvents?>?
    var safeUiCustomizationController: StateFlow<Result<LinkedHashMap<String, UiCustomization>?>?>?

    fun init()

    /**
     * Carries nullable UiEvents, so collectors must handle a null emission as well as a missing
     * flow.
     */
    var safeProcessingScreenController: SharedFlow<UiEvents?>?

    suspend fun challengeFlowPreparation(
        transaction: Transaction,
        challengeParameters: ChallengeParameters,
        timeOut: Int,
        rootCertificate: String?,
        challengeStatusReceiver: ChallengeStatusReceiver?,
        privateKey: BigInteger
    ): Verification?

    fun generateChallengeRequest(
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
    ): Job?

    sealed class ChallengeFlowEvents {
        // Each event is a data class with a var payload, so equality follows the wrapped event,
        // and the payload can be reassigned after the event is emitted.
        data class RuntimeError(var runtimeErrorEvent: RuntimeErrorEvent?) : ChallengeFlowEvents()
        data class Completed(var completionEvent: CompletionEvent?) : ChallengeFlowEvents()
        // Cancelled and TimedOut both wrap a CompletionEvent, so only the subclass tells them
        // apart.
        data class Cancelled(var challengeEvent: CompletionEvent?) : ChallengeFlowEvents()
        data class TimedOut(var challengeEvent: CompletionEvent?) : ChallengeFlowEvents()
        data class ProtocolError(var protocolErrorEvent: ProtocolErrorEvent?) :
            ChallengeFlowEvents()
    }

    /**
     * The returned Job lets a caller wait for or cancel the emission, while the terminating
     * variant below returns nothing to wait on.
     */
    fun emitChallengeEvent(challengeFlowEvent: ChallengeFlowEvents):Job?
    fun emitChallengeEventAndTerminate(challengeFlowEvent: ChallengeFlowEvents)
    fun emitUiTerminationEvent():Job?

    @Throws(InvalidInputException::class)
    fun getAcsUrl(): String?

    fun initChallengeCounters()

    /**
     * Counters advance only through these two methods and are read back as Int.
     */
    fun updateSDKCounterAToS()
    fun updateSdkToAcsCounter()

    fun getSdkToAcsCounter(): Int

    fun getAcsToSdkCounter(): Int
    fun getMessageVersion(): String?

    fun setUiCustomization(uiCustomization: LinkedHashMap<String, UiCustomization>)

    /**
     * The two encryption methods are named for the JWE content algorithms A128GCM and
     * A128CBC-HS256, and both return the result as a String.
     */
    fun encryptMessageA128GCM(message: String): String

    fun encryptMessageA128CBCHS256(message: String): String

    /**
     * Takes a JWE string and returns the decrypted content as a String.
     */
    fun decryptMessage(jweMessage: String): String

    /**
     * Returns a Long, while challengeFlowPreparation takes its timeout as an Int.
     */
    fun getTimeOut(): Long

    fun get3DSServerTransactionID(): String?

    fun getAcsTransactionID(): String?

    fun getThreeDSRequestorAppURL(): String?

    fun getSdkTransId(): String?
    fun cleanup()
}
