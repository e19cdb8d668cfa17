/*
 * Sends challenge requests and error messages to a URL taken from a RequestData, through two
 * Retrofit instances: a JOSE-configured one for the challenge body as a String and a JSON one for
 * ErrorMessageImpl bodies. Each method first reads its body and URL from the request and calls the
 * network only when both are non-null. Otherwise the challenge path returns notSentResponse() and
 * the error path only logs.
 */
package com.garsatia.core.transaction.model.repositories.remote

import androidx.annotation.Keep
import com.garsatia.core.utils.RequestData
import com.garsatia.threeDS2.main.common.model.errors.ErrorMessageImpl
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract
import com.garsatia.threeDS2.main.common.utils.retrofit.notSentResponse
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * An implementation of [ApiClient] that will make an http request to the given url.
 */
internal class ChallengeFlowClient @Inject constructor(
    @Named("json retrofit") private val jsonRetrofit: RetrofitContract,
    @Named("jose retrofit") private val joseRetrofit: RetrofitContract,
    private val logger: LogWrapperContract,
) : ApiClient {
    /**
     * Both service proxies are created once at construction, so both RetrofitContract instances
     * must already be usable when this class is injected.
     */
    private val challengeFlowApi = joseRetrofit.retrofit.create(ChallengeFlowApi::class.java)
    private val errorApi = jsonRetrofit.retrofit.create(ErrorApi::class.java)

    suspend fun makeChallengeFlowRequest(request: RequestData): Response<String> {
        val requestBody = request.fetchChallengeRequest()
        val url = request.fetchUrl()

        // A missing body or URL short-circuits to notSentResponse(), so callers always get a
        // Response back but no request goes out.
        return if (requestBody != null && url != null) {
            challengeFlowApi.challengeFlowRequest(
                contentType = "application/jose;charset=UTF-8",
                accept = "application/jose;charset=UTF-8",
                url,
                requestBody
            )
        } else {
            notSentResponse()
        }
    }

    /**
     * Returns Unit, so the caller gets nothing back from the server; the only local trace of a
     * skipped send is the error log.
     */
    suspend fun sendErrorMessage(request: RequestData) {
        val errorMessage = request.fetchErrorMessage()
        val acsUrl = request.fetchUrl()

        if (errorMessage != null && acsUrl != null) {
            // The cast throws ClassCastException if fetchErrorMessage returns any ErrorMessage
            // other than ErrorMessageImpl, because ErrorApi serialises only that type.
            errorApi.sendErrorMessage(
                contentType = "application/json;charset=UTF-8",
                accept = "application/json;charset=UTF-8",
                acsUrl,
                errorMessage as ErrorMessageImpl
            )
        } else {
            logger.e(
                TAG,
                "Failed to send an ErrorMessage to the ACS, ErrorMessage and / or the acsUrl are null"
            )
        }
    }

    @JvmSuppressWildcards
    private interface ChallengeFlowApi {
        @Headers("Content-Type: application/jose;charset=UTF-8")
        @POST
        suspend fun challengeFlowRequest(
            @Header("Content-Type") contentType: String,
            @Header("Accept") accept: String,
            @Url serverUrl: String,
            @Body creq: String
        ): Response<String>
    }

    private interface ErrorApi {
        @Headers("Content-Type: application/json;charset=UTF-8")
        @POST
        suspend fun sendErrorMessage(
            @Header("Content-Type") contentType: String,
            @Header("Accept") accept: String,
            @Url serverUrl: String,
            @Body requestBody: ErrorMessageImpl
        )
    }

    @Keep
    private companion object {
        /**
         * Falls back to simpleName because canonicalName can be null, for example for local or
         * anonymous classes.
         */
        private val TAG: String =
            ChallengeFlowClient::class.java.canonicalName ?: ChallengeFlowClient::class.java.simpleName
    }
}
