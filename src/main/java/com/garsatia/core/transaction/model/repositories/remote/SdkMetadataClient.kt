/*
 * Fetches card scheme metadata with a GET to a per-request URL, sending an Authorization token and
 * the expired ids as one comma-joined rid query parameter. fetchMetadata first checks the
 * request's token, URL and id array, and it returns notSentResponse() without a network call when
 * any of them is null or empty.
 */
package com.garsatia.core.transaction.model.repositories.remote

import androidx.annotation.Keep
import com.garsatia.core.utils.RequestData
import com.garsatia.sharedtemp.model.schemes.GenericData
import com.garsatia.sharedtemp.model.schemes.NewCardScheme
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract
import com.garsatia.threeDS2.main.common.utils.retrofit.notSentResponse
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

internal class SdkMetadataClient @Inject constructor(
    @Named("json retrofit") private val jsonRetrofit: RetrofitContract,
    private val logger: LogWrapperContract
) : ApiClient {
    private val metaDataApi = jsonRetrofit.retrofit.create(SdkMetaDataApi::class.java)

    suspend fun fetchMetadata(request: RequestData): Response<GenericData<NewCardScheme>> {
        val token = request.fetchToken()
        val url = request.fetchUrl()
        val expiredRIDs = request.fetchExpiredRIds()

        // All three must be non-null and non-empty, so an empty id array counts as missing and the
        // query never carries an empty rid.
        return if (!token.isNullOrEmpty() && !url.isNullOrEmpty() && !expiredRIDs.isNullOrEmpty()) {
            return metaDataApi.fetchMetadata(
                contentType = "application/json;charset=UTF-8",
                accept = "application/json;charset=UTF-8",
                auth = token,
                serverUrl = url,
                expiredIds = expiredRIDs.joinExpiredIds()
            )
        } else {
            notSentResponse()
        }
    }

    // Joins the ids into one comma separated value without a trailing comma
    private fun Array<String>?.joinExpiredIds(): String {
        // runningFold keeps every partial string and last() takes the final one. For ["a", "b"]
        // the steps are "", "a,", "a,b,", which gives "a,b" after trimEnd. A null array yields "".
        return this?.runningFold("") { acc, nextId ->
            acc + "$nextId,"
        }?.last()?.trimEnd(',') ?: ""
    }

    private interface SdkMetaDataApi {
        @GET
        suspend fun fetchMetadata(
            @Header("Content-Type") contentType: String,
            @Header("Accept") accept: String,
            @Header("Authorization") auth: String,
            @Url serverUrl: String,
            @Query("rid") expiredIds: String
        ): Response<GenericData<NewCardScheme>>
    }

    @Keep
    private companion object {
        private val logTag: String =
            SdkMetadataClient::class.java.canonicalName ?: SdkMetadataClient::class.java.simpleName
    }
}
