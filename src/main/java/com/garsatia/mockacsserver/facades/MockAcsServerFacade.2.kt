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
import com.garsatia.threeDS2.main.common.utils.Success
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import retrofit2.HttpException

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
        private val TAG = MockAcsServerFacade::class.java.canonicalName ?: MockAcsServerFacade::class.java.simpleName
    }


    override suspend fun startChallenge(pt: AcsRequestData) = withContext(coroutineContextProvider.default) {
        var challengeResult: Success<String>? = null

        // zip pairs each request with the response from a second, independent call to the client,
        // so one startChallenge sends two challenge requests; both flows emit one item, so exactly
        // one pair is combined.
        challengeFlow(pt)
                .zip(fetchChallengeFlow(pt)) { challengeRequest: ChallengeRequestMessage, cres: ChallengeResponseMessage ->
                    logger.d(TAG, "sdkTransID = ${challengeRequest.sdkTransID}, acsTransID = ${challengeRequest.acsTransID} ")
                    // the cres carries the transaction ids of the request it answers
                    cres.sdkTransID = challengeRequest.sdkTransID
                    // Each value is copied from the request side of the pair, overwriting whatever
                    // transaction ids the response carried.
                    cres.acsTransID = challengeRequest.acsTransID
                    cres.threeDSServerTransID = challengeRequest.threeDSServerTransID
                    logger.d(TAG, "cres after id's updates = $cres ")
                    cres
                }
                .map { cres -> encodeFormatter.encodeToString(cres) }
                .map { jwe: String ->
                    logger.d(TAG, "jwe= $jwe")
                    Success(jwe)
                }
                .collect { success ->
                    logger.d(TAG, "response data= ${success.data}")
                    challengeResult = success
                }

        // Holds the last value collected, or null if the flow completed without emitting.
        challengeResult
    }

    /**
     * The cast fails with ClassCastException if the injected ApiClient is not a
     * ChallengeFlowClient; the same holds for fetchChallengeFlow.
     */
    override suspend fun submitResult(pt: AcsRequestData) {
        (challengeFlowClient as ChallengeFlowClient).sendErrorMessage2(pt)
    }


    fun challengeFlow(pt: AcsRequestData) = flow {
        emitAll(fetchChallengeFlow(pt))
    }

    /**
     * A failed call throws HttpException instead of returning an empty flow, so startChallenge
     * fails rather than yielding null.
     */
    suspend fun fetchChallengeFlow(challengeRequest: AcsRequestData) = run {
        val response = (challengeFlowClient as ChallengeFlowClient).sendChallengeRequest(challengeRequest)
        logger.d(TAG, "Challenge Request returned with response: ${response.body()}")

        with(Extensions) {
            response.isSuccessfulApiCall(
                    onSuccess = { flowOf(it) },
                    onError = { throw HttpException(response) })
        }
    }




    fun encryptResponse(message: ChallengeResponseMessage, modulus: ByteArray?): String {
        val acsTransID = message.acsTransID
        val cres = encodeFormatter.encodeToString(message)
        logger.d(TAG, "cres after json encoding = $cres ")

        // Both the key bytes and acsTransID are needed, because the transaction id is passed to
        // the encryption call alongside the key.
        if (modulus != null && acsTransID != null) {
            return encryptWithKey(cres, modulus, acsTransID)
        } else {
            throw RuntimeException("encryption key and/or acsTransId are missing")
        }
    }

    /**
     * Wraps the given cres in an error message and encodes it as JSON.
     */
    fun encodeErrorMessage(message: ChallengeResponseMessage): String {
        // The cres passed in is wrapped as is, so its transaction ids must already be set when
        // this is called.
        val errorMessage = ErrorMessageImpl(message)
        val jsonEncodedErrorMessage = encodeFormatter.encodeToString(errorMessage)
        return jsonEncodedErrorMessage
    }

    /**
     * Reads the protected header of the JWE to pick the content encryption method, then decrypts it.
     */
    fun decryptJwe(jwe: String, privateKey: ByteArray): String {
        // The first dot-separated segment of a compact JWE is the base64url protected header; a
        // string without dots makes the whole string be decoded as the header.
        val jsonProtectedHeader = decodeBase64(jwe.split(".")[0])
        val jsonProtectedHeaderString = String(jsonProtectedHeader, Charsets.UTF_8)

        logger.d(TAG, "jsonProtectedHeader=$jsonProtectedHeaderString")

        val protectedHeader: ECAcsProtectedHeader = decodeFormatter.decodeFromString(jsonProtectedHeaderString)
        val encryptionMethod = protectedHeader.enc

        logger.d(TAG, "encryptionMethod=$encryptionMethod")
        // Only these two enc values are decrypted, and they select different ecEncryption
        // routines; anything else, including a missing enc, throws.
        val result = when (encryptionMethod) {
            "A128GCM" -> ecEncryption.decryptEcDhEsA128GCMWithoutKeyGeneration(privateKey, jwe)
            "A128CBC-HS256" -> ecEncryption.decryptEcDhEsA128CBCHS256WithoutKeyGeneration(privateKey, jwe)
            else -> throw RuntimeException("unsupported or empty encryption algorithm sent by the ACS")
        }

        return result
    }

    private fun encryptWithKey(data: String, modulus: ByteArray, transactionId: String): String {
        return try {
            // Any failure from the encryption call is rethrown as a RuntimeException about the
            // key, without keeping the original exception as the cause.
            ecEncryption.encryptA128CBCHS256WithoutKeyGeneration(data, modulus, transactionId)
        } catch (e: Exception) {
            throw RuntimeException("encryption key is null or missing")

        }
    }

    private fun decodeBase64(data: String) = ecEncryption.decodeFromBase64ToBytes(data)


}
