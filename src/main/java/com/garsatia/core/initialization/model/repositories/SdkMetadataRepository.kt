/*
 * Wraps one metadata request into a cold flow that emits a single Result: a Success with the body
 * of a successful response that has one, otherwise a Failure naming the HTTP code. Exceptions
 * thrown while building or sending the request are caught upstream, wrapped and emitted as a
 * Failure, so collectors receive a Result instead of the raw exception.
 */
package com.garsatia.core.initialization.model.repositories

import androidx.annotation.Keep
import com.garsatia.core.transaction.model.repositories.remote.SdkMetadataClient
import com.garsatia.core.utils.RequestData
import com.garsatia.sharedtemp.model.schemes.GenericData
import com.garsatia.sharedtemp.model.schemes.NewCardScheme
import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Fetches the card scheme metadata through the "metadata client" binding, an [SdkMetadataClient].
 */
internal class SdkMetadataRepository @Inject constructor(
    private val logger: LogWrapperContract,
    @Named("metadata client") private val sdkMetadataClient: ApiClient
) : SdkMetadataRepositoryContract {

    /**
     * Nothing is requested until the flow is collected, and each collection sends a new request.
     */
    override fun fetchSdkMetaData(data: RequestData): Flow<Result<GenericData<NewCardScheme>>> = flow {
        logger.d(TAG, "fetch sdk metadata: $data")
        // The binding is typed ApiClient, so it is cast here. Any other implementation throws
        // ClassCastException, which catch turns into a Failure.
        val response = (sdkMetadataClient as SdkMetadataClient).fetchMetadata(data)
        val body = response.body()
        // isSuccessful covers codes 200 to 299. A successful response with an empty body still
        // becomes a Failure.
        if (response.isSuccessful && body != null) {
            emit(Success(body))
        } else {
            // A request that was never sent (missing url, token or ids) comes back with code 0.
            emit(Failure(Exception("metadata request failed with code ${response.code()}")))
        }
    }.catch { error ->
        logger.e(TAG, "metadata request failed: ${error.message}")
        // Wrapping keeps the original throwable as the cause, so the message the caller logs is
        // the wrapper's.
        emit(Failure(Exception(error)))
    }

    @Keep
    companion object {
        private val TAG = SdkMetadataRepository::class.java.canonicalName
            ?: SdkMetadataRepository::class.java.simpleName
    }
}
