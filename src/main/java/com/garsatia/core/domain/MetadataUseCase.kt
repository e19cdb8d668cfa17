/*
 * Fetches card scheme metadata by logging the call and packing the URL, API token and toFetch
 * string array into a MetadataRequest. It passes that request to the SDK metadata repository,
 * which returns a Flow of Result holding GenericData of NewCardScheme. The class is internal, so
 * only its own module can inject or call it.
 */
package com.garsatia.core.domain

import androidx.annotation.Keep
import com.garsatia.core.initialization.model.repositories.SdkMetadataRepositoryContract
import com.garsatia.core.utils.RequestData
import com.garsatia.sharedtemp.model.schemes.GenericData
import com.garsatia.sharedtemp.model.schemes.NewCardScheme
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Concrete UseCase to execute the fetching of meta data
 */
internal open class MetadataUseCase @Inject constructor(
    val logger: LogWrapperContract,
    val sdkMetadataRepository: SdkMetadataRepositoryContract,
) {

    /**
     * Fetches metadata based on the passed [url], [apiToken] and [toFetch]
     */
    fun fetchMetadata(
        url: String,
        apiToken: String,
        toFetch: Array<String>,
    ): Flow<Result<GenericData<NewCardScheme>>> {
        logger.d(logTag, "Fetch card schemes meta data")
        // toFetch is stored as fetchExpiredRIds. The array is handed over by reference, so any
        // later change the caller makes to it shows through the request.
        return sdkMetadataRepository.fetchSdkMetaData(
            data = MetadataRequest(
                url = url,
                token = apiToken,
                fetchExpiredRIds = toFetch
            )
        )
    }

    /**
     * This class holds the data to execute metadata request
     */
    data class MetadataRequest(
        private val url: String,
        private val token: String,
        private val fetchExpiredRIds: Array<String>,
    ) : RequestData {

        override fun fetchUrl(): String {
            return url
        }

        override fun fetchToken(): String {
            return token
        }

        /**
         * Returns the same array instance the request was built with.
         */
        override fun fetchExpiredRIds(): Array<String> {
            return fetchExpiredRIds
        }

        override fun toString(): String {
            // contentToString lists the array entries, whereas a plain array in a template would
            // print only its type and hash.
            return "SdkMetadataRequest(url=$url, token=$token, toFetch=${fetchExpiredRIds.contentToString()})"
        }
    }

    @Keep
    companion object {
        /** Log identifier */
        val logTag: String = MetadataUseCase::class.java.canonicalName
            ?: MetadataUseCase::class.java.simpleName
    }
}
