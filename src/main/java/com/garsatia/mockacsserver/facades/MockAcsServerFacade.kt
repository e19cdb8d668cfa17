package com.garsatia.mockacsserver.facades

import com.garsatia.mockacsserver.model.requests.AcsRequestData
import com.garsatia.sharedtemp.utils.Extensions
import com.garsatia.threeDS2.main.common.model.ChallengeRequestMessage
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import kotlinx.serialization.json.Json
import retrofit2.Response

class MockAcsServerFacade {

    class ChallengeFlowLambda(private val request: AcsRequestData, private val facade:MockAcsServerFacade) {
        suspend fun runInScope(scope: CoroutineScope): Result<String> = try {
            val cek = request.fetchCek()
            var result: Result<String> = Success("")
            // Each challenge request is paired one-to-one with a submit result; only the result is
            // kept, so the request just paces the output and the pairing stops when either flow
            // ends.
            facade.challengeFlow(request).zip(facade.submitResult(request)) { challengeRequestMessage, responseMessage ->
                responseMessage
            }.map { responseMessage ->
                if(responseMessage.errorCode == null) facade.encryptResponse(responseMessage, cek)
                else facade.encodeErrorMessage(responseMessage)
            }
                .jweTransform()
                .collectLatest { response ->
                    result = response
                }
            result
        } catch (e: Exception) {
            Failure(e)
        }

    }

    class ChallengeRequestFlowLambda(private val request:AcsRequestData, private val facade: MockAcsServerFacade) {
        suspend fun runInScope(collector: FlowCollector<ChallengeRequestMessage>) {
            //extract jason token to get cek and challenge details
            val entity = request.fetchChallengeRequest()
            val cek = request.fetchCek()
            // Both the token and the key must be present before decryption; either missing aborts
            // the flow.
            if(cek == null || entity == null) throw RuntimeException("jason token and or encryption key are missing")
            val challengeRequestJwtEncoded = facade.decryptJwe(entity, cek)
            facade.prepareSession()
            //get challenge info from decoded jwe
            val requestMessage = (Extensions.decodeFormatter as Json).decodeFromString(ChallengeRequestMessage.serializer(), challengeRequestJwtEncoded)
            // All three transaction IDs are required; a null or empty one rejects the request
            // before it is emitted.
            if(requestMessage.sdkTransID.isNullOrEmpty() || requestMessage.acsTransID.isNullOrEmpty() || requestMessage.threeDSServerTransID.isNullOrEmpty()) throw RuntimeException("SdkTransId is null or em")
            collector.emit(requestMessage)
        }
    }

    class ThrowOnErrorResponse(private val response: Response<*>) {
        fun throwResponseError() {
            // The message combines the HTTP status code and message, for example "500, Server
            // Error".
            throw RuntimeException(response.raw().code().toString() + ", " + response.raw().message())
        }
    }

    /**
     * Applies the same error-or-encrypt choice as ChallengeFlowLambda to each collected message.
     */
    class ChallengeResponseEncoder(private val collector: FlowCollector<String>, private val facade: MockAcsServerFacade, private val cek:ByteArray): FlowCollector<ChallengeResponseMessage>{
        override suspend fun emit(value: ChallengeResponseMessage) {

            val encodedResponse = if(value.errorCode == null) facade.encryptResponse(value, cek)
            else facade.encodeErrorMessage(value)

            collector.emit(encodedResponse)
        }
    }

    class ResponseMappingFlow(private val flow: Flow<ChallengeResponseMessage>, private val facade: MockAcsServerFacade, private val cek:ByteArray): Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(ChallengeResponseEncoder(collector, facade, cek))
        }
    }

    class ResponseEmitLambda {
        suspend fun runInScope(collector: FlowCollector<ChallengeResponseMessage>, responseMessage: ChallengeResponseMessage) {
            collector.emit(responseMessage)
        }
    }


}
