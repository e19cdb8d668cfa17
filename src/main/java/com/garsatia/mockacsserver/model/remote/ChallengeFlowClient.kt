/*
 * Sends requests to an ACS endpoint over Retrofit: a challenge POST whose response is handed back
 * to the caller, and a fire-and-forget error-message POST. Both methods read the target URL from
 * the AcsRequestData and skip the network when it is null. The Retrofit interface is built once
 * from the shared RetrofitContract when the client is constructed.
 */
package com.garsatia.mockacsserver.model.remote

import androidx.annotation.Keep

import com.garsatia.mockacsserver.model.requests.AcsRequestData
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.model.errors.ErrorMessageImpl
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract
import com.garsatia.threeDS2.main.common.utils.retrofit.notSentResponse


import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

class ChallengeFlowClient(
    private val jsonRetrofit: RetrofitContract,
    private val logger: LogWrapperContract,
) : ApiClient {
    /**
     * Created once per client instance, so every call reuses the same Retrofit proxy.
     */
    private val challengeApi: ChallengeApi = jsonRetrofit.retrofit.create(ChallengeApi::class.java)

    @Keep
    companion object {
        // Falls back to simpleName because canonicalName is null for local and anonymous classes.
        private val logTag: String = ChallengeFlowClient::class.java.canonicalName ?: ChallengeFlowClient::class.java.simpleName

        const val CONTENT_TYPE_JSON = "application/json;charset=UTF-8"

    }

    interface ChallengeApi {
        @POST
        suspend fun postChallenge(
            @Header("Content-Type") contentType: String,
            @Header("Accept") accept: String,
            @Url serverUrl: String,
        ): Response<ChallengeResponseMessage>

        @POST
        suspend fun sendErrorMessage(
            @Header("Content-Type") contentType: String,
            @Header("Accept") accept: String,
            @Url serverUrl: String,
            @Body requestBody: ErrorMessageImpl,
        )
    }

    /**
     * A null URL yields notSentResponse() with no request made, so callers always get a Response
     * object back.
     */
    suspend fun sendChallengeRequest(request: AcsRequestData): Response<ChallengeResponseMessage> {
        val acsUrl = request.fetchUrl()
        // The URL is logged even when it is null.
        logger.d(logTag, "moc-acs-server url = $acsUrl")
        return if (acsUrl != null) {
            challengeApi.postChallenge(CONTENT_TYPE_JSON, CONTENT_TYPE_JSON, acsUrl)
        } else {
            notSentResponse()
        }
    }

    /**
     * Needs both an error message and a URL; if either is missing it only logs and returns.
     */
    suspend fun sendErrorMessage(request: AcsRequestData) {
        val errorMessage = request.fetchErrorMessage()
        val acsUrl = request.fetchUrl()
        if (errorMessage == null || acsUrl == null) {
            logger.e(logTag, "Failed to send an ErrorMessage to the ACS, ErrorMessage and / or the acsUrl are null")
        } else {
            // The cast throws ClassCastException if fetchErrorMessage returns any other
            // implementation.
            challengeApi.sendErrorMessage(CONTENT_TYPE_JSON, CONTENT_TYPE_JSON, acsUrl, errorMessage as ErrorMessageImpl)
        }

    }

}
