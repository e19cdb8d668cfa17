/*
 * Serves a mock ACS challenge: startChallenge decrypts the incoming challenge request, sends it
 * through the challenge flow client and returns the reply as an encrypted JWE or as an encoded
 * error message. Two flows carry the data. challengeFlow yields the decrypted, validated
 * ChallengeRequestMessage, and fetchChallengeFlow yields the client's ChallengeResponseMessage.
 * ChallengeFlowLambda zips them, copies the transaction ids onto the response and pipes it through
 * ResponseMappingFlow and jweTransform. The request's content encryption key both decrypts the
 * request and encrypts the answer, and any exception along the way becomes a Failure result.
 */
package com.garsatia.mockacsserver.facades

import androidx.annotation.Keep

import com.garsatia.mockacsserver.model.remote.ChallengeFlowClient
import com.garsatia.mockacsserver.model.requests.AcsRequestData
import com.garsatia.sharedtemp.encryption.EncryptionContract
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.sharedtemp.model.encryption.ECAcsProtectedHeader
import com.garsatia.sharedtemp.utils.Extensions.decodeFormatter
import com.garsatia.sharedtemp.utils.Extensions.encodeFormatter
import com.garsatia.threeDS2.main.common.model.ChallengeRequestMessage
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.model.errors.ErrorMessageImpl
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import retrofit2.Response

/**
 * Mock ACS facade: runs the challenge flow against the challenge flow client and
 * encodes, encrypts and decrypts the exchanged challenge messages.
 */
class MockAcsServerFacade(
        private val logger: LogWrapperContract,
        private val coroutineContextProvider: BaseCoroutineContext,
        private val rsaEncryption: EncryptionContract,
        private var ecEncryption: EncryptionContract,
        private val encoderDecoder: EncoderDecoderContract,
        private val challengeFlowClient: ApiClient) : ChallengeService {

    @Keep
    companion object {
        /**
         * canonicalName is null for local and anonymous classes, so the simple name is the
         * fallback.
         */
        private val TAG = MockAcsServerFacade::class.java.canonicalName ?: MockAcsServerFacade::class.java.simpleName

        /**
         * Wraps each JWE (or encoded error message) in a Success.
         */
        fun Flow<String>.jweTransform(): Flow<Result<String>> = map { jwe: String -> Success(jwe) }
    }


    /**
     * Runs on the default dispatcher and returns ChallengeFlowLambda's Result, so callers receive
     * a Failure rather than an exception.
     */
    override suspend fun startChallenge(request: AcsRequestData) = withContext(coroutineContextProvider.default) {
        ChallengeFlowLambda(request, this@MockAcsServerFacade).runInScope(this)
    }

    /**
     * The cast throws ClassCastException if challengeFlowClient is any other ApiClient, and the
     * same holds in fetchChallengeFlow.
     */
    override suspend fun submitResult(request: AcsRequestData) {
        (challengeFlowClient as ChallengeFlowClient).sendErrorMessage(request)
    }


    /**
     * Cold flow: nothing is decrypted until it is collected, which happens inside the zip in
     * ChallengeFlowLambda.
     */
    fun challengeFlow(request: AcsRequestData) = flow {
        ChallengeRequestFlowLambda(request, this@MockAcsServerFacade).runInScope(this)
    }

    /**
     * A failed call throws a RuntimeException with the HTTP code and message instead of returning
     * an empty flow, so startChallenge ends in a Failure.
     */
    suspend fun fetchChallengeFlow(challengeRequest: AcsRequestData) = run {
        // This suspend call runs as soon as fetchChallengeFlow is called, so the HTTP request goes
        // out before challengeFlow is collected and before the incoming JWE is decrypted.
        val response = (challengeFlowClient as ChallengeFlowClient).sendChallengeRequest(challengeRequest)
        logger.d(TAG, "Challenge Request returned with response: ${response.body()}")

        with(Extensions) {
            // On success the returned flow emits the single value that isSuccessfulApiCall hands
            // to onSuccess. On error nothing is returned, because throwResponseError never
            // completes.
            response.isSuccessfulApiCall(
                    onSuccess = { flow<ChallengeResponseMessage> { ResponseEmitLambda().runInScope(this, it) } },
                    onError = { ThrowOnErrorResponse(response).throwResponseError() })
        }
    }




    fun encryptResponse(message: ChallengeResponseMessage, cek: ByteArray?): String {
        val acsTransID = message.acsTransID
        val cres = encodeFormatter.encodeToString(message)
        logger.d(TAG, "cres after json encoding = $cres ")

        // Both values are required: the key encrypts the cres and the acsTransID is passed into
        // the encryption call. In the challenge path the acsTransID was already copied from the
        // validated request.
        if (cek != null && acsTransID != null) {
            // Always uses the A128CBC-HS256 routine, whatever enc the request's protected header
            // named.
            return encryptWithKey(cres, cek, acsTransID)
        } else {
            throw RuntimeException("encryption key and/or acsTransId are missing")
        }
    }

    /**
     * Wraps the given cres in an error message and encodes it as JSON.
     */
    fun encodeErrorMessage(message: ChallengeResponseMessage): String {
        val errorMessage = ErrorMessageImpl(message)
        return encodeFormatter.encodeToString(errorMessage)
    }

    /**
     * Reads the protected header of the JWE to pick the content encryption method, then decrypts it.
     */
    fun decryptJwe(jwe: String, cek: ByteArray): String {
        // The first dot-separated segment of a compact JWE is its Base64-encoded protected header.
        val jsonProtectedHeader = decodeBase64(jwe.split(".")[0])
        val jsonProtectedHeaderString = String(jsonProtectedHeader, Charsets.UTF_8)

        logger.d(TAG, "jsonProtectedHeader=$jsonProtectedHeaderString")

        val protectedHeader: ECAcsProtectedHeader = decodeFormatter.decodeFromString(jsonProtectedHeaderString)
        val encryptionMethod = protectedHeader.enc

        logger.d(TAG, "encryptionMethod=$encryptionMethod")
        // enc selects the decryption routine. A missing enc, or any value other than these two,
        // ends in the exception below.
        return when (encryptionMethod) {
            "A128GCM" -> ecEncryption.decryptEcDhEsA128GCMWithoutKeyGeneration(cek, jwe)
            "A128CBC-HS256" -> ecEncryption.decryptEcDhEsA128CBCHS256WithoutKeyGeneration(cek, jwe)
            else -> throw RuntimeException("unsupported or empty encryption algorithm sent by the ACS")
        }
    }

    private fun encryptWithKey(data: String, cek: ByteArray, transactionId: String): String {
        return try {
            // Any exception from the encryption call is replaced by the RuntimeException below,
            // which ChallengeFlowLambda turns into a Failure.
            ecEncryption.encryptA128CBCHS256WithoutKeyGeneration(data, cek, transactionId)
        } catch (e: Exception) {
            throw RuntimeException("encryption key is null or missing")

        }
    }

    private fun decodeBase64(data: String) = ecEncryption.decodeFromBase64ToBytes(data)

    /**
     * The facade keeps no state between challenges: a session needs nothing beyond the decrypted
     * CReq and its key, so preparing one only records that it starts.
     */
    fun prepareSession() {
        logger.d(TAG, "challenge session prepared")
    }

    class ChallengeFlowLambda(private val request: AcsRequestData, private val facade:MockAcsServerFacade) {
        suspend fun runInScope(scope: CoroutineScope): Result<String> = try {
            // The key may be null at this point, but ChallengeRequestFlowLambda throws on a null
            // key before any response is encrypted.
            val cek = request.fetchCek()
            // Stays unchanged if the zipped flow emits nothing.
            var result: Result<String> = Success("")
            // The decrypted challenge request is paired one-to-one with the ACS's response; both
            // flows emit one item, so exactly one pair is combined.
            ResponseMappingFlow(facade.challengeFlow(request).zip(facade.fetchChallengeFlow(request)) { challengeRequestMessage, responseMessage ->
                facade.logger.d(TAG, "sdkTransID = ${challengeRequestMessage.sdkTransID}, acsTransID = ${challengeRequestMessage.acsTransID} ")
                // the cres carries the transaction ids of the request it answers
                responseMessage.sdkTransID = challengeRequestMessage.sdkTransID
                // Overwrites whatever ids the client returned, so the cres answers the request it
                // came from; encryptResponse then relies on this acsTransID being set.
                responseMessage.acsTransID = challengeRequestMessage.acsTransID
                responseMessage.threeDSServerTransID = challengeRequestMessage.threeDSServerTransID
                facade.logger.d(TAG, "cres after id's updates = $responseMessage ")
                responseMessage
            }, facade, cek)
                .jweTransform()
                .collectLatest { response ->
                    result = response
                }
            // collectLatest keeps the last emitted Result. With one zipped pair, that is the
            // single encoded response.
            result
        } catch (e: Exception) {
            // Catches failures from the HTTP error path, decryption, id validation and encryption
            // alike.
            Failure(e)
        }

    }

    /**
     * Decrypts the request's JWE with its key and emits it as one ChallengeRequestMessage. It
     * throws when the token or key is missing, or when any of the three transaction ids is null or
     * empty, so the id copy in ChallengeFlowLambda always writes non-empty values.
     */
    class ChallengeRequestFlowLambda(private val request:AcsRequestData, private val facade: MockAcsServerFacade) {
        suspend fun runInScope(collector: FlowCollector<ChallengeRequestMessage>) {
            //extract jason token to get cek and challenge details
            val entity = request.fetchChallengeRequest()
            val cek = request.fetchCek()
            if(cek == null || entity == null) throw RuntimeException("jason token and or encryption key are missing")
            val challengeRequestJson = facade.decryptJwe(entity, cek)
            facade.prepareSession()
            //get challenge info from decoded jwe
            val requestMessage = decodeFormatter.decodeFromString(ChallengeRequestMessage.serializer(), challengeRequestJson)
            if(requestMessage.sdkTransID.isNullOrEmpty() || requestMessage.acsTransID.isNullOrEmpty() || requestMessage.threeDSServerTransID.isNullOrEmpty()) throw RuntimeException("SdkTransId is null or em")
            collector.emit(requestMessage)
        }
    }

    /**
     * Builds the message from the raw HTTP status code and message, for example "500, Internal
     * Server Error". The Nothing return type lets it serve as the onError branch.
     */
    class ThrowOnErrorResponse(private val response: Response<*>) {
        fun throwResponseError(): Nothing {
            throw RuntimeException(response.raw().code.toString() + ", " + response.raw().message)
        }
    }

    /**
     * Sits between the zipped response flow and the downstream collector. A cres with no errorCode
     * is encrypted with the key, while one with an errorCode is sent as a plain JSON error message
     * without encryption.
     */
    class ChallengeResponseEncoder(private val collector: FlowCollector<String>, private val facade: MockAcsServerFacade, private val cek:ByteArray?): FlowCollector<ChallengeResponseMessage>{
        override suspend fun emit(value: ChallengeResponseMessage) {

            val encodedResponse = if(value.errorCode == null) facade.encryptResponse(value, cek)
            else facade.encodeErrorMessage(value)

            collector.emit(encodedResponse)
        }
    }

    /**
     * Each call to collect starts a new collection of the wrapped flow, so collecting twice reruns
     * the upstream decryption and zip.
     */
    class ResponseMappingFlow(private val flow: Flow<ChallengeResponseMessage>, private val facade: MockAcsServerFacade, private val cek:ByteArray?): Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(ChallengeResponseEncoder(collector, facade, cek))
        }
    }

    /**
     * Emits exactly the message it is given, once.
     */
    class ResponseEmitLambda {
        suspend fun runInScope(collector: FlowCollector<ChallengeResponseMessage>, responseMessage: ChallengeResponseMessage) {
            collector.emit(responseMessage)
        }
    }
}
