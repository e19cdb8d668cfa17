/*
 * Declares the contract for loading card-scheme metadata for a chosen environment and looking up
 * public keys and certificates by rid and type. The metadata fetch functions return a nullable
 * Job, which callers can join or cancel. Progress surfaces through metaDataState and the shared
 * flow of card-scheme results.
 */
package com.garsatia.core.initialization

import androidx.annotation.Keep
import com.garsatia.core.utils.keys.MetadataStates
import com.garsatia.sharedtemp.model.schemes.CardScheme
import com.garsatia.sharedtemp.model.schemes.GenericData
import com.garsatia.threeDS2.main.common.utils.Result
import java.security.PublicKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow

interface ThreeDSInitializerContract {

    fun init(coroutineScope: CoroutineScope?,environment: SdkEnvironment)

    /**
     * Sealed, so the four data classes below are the only environments; each defaults url and
     * token from the private constants, and either can be overridden when constructing it.
     */
    sealed interface SdkEnvironment {
        val url: String
        val token: String
        // Keep tells code shrinkers not to remove this companion.
        @Keep
        companion object {
            private const val METADATA_URL_US_STAGING = "MetadataUsStaging"
            private const val METADATA_URL_US_LIVE = "MetadataUsLive"
            private const val API_TOKEN_US_STAGING = "ApiTokenUsStaging"
            private const val API_TOKEN_US_LIVE = "ApiTokenUsLive"
            private const val METADATA_URL_EU_STAGING = "MetadataEuStaging"
            private const val METADATA_URL_EU_LIVE = "MetadataEuLive"
            private const val API_TOKEN_EU_STAGING = "ApiTokenEuStaging"
            private const val API_TOKEN_EU_LIVE = "ApiTokenEuLive"
        }
        data class UsStaging(override val url: String = METADATA_URL_US_STAGING, override val token: String = API_TOKEN_US_STAGING): SdkEnvironment
        data class UsLive(override val url: String = METADATA_URL_US_LIVE, override val token: String = API_TOKEN_US_LIVE): SdkEnvironment
        data class EuStaging(override val url: String = METADATA_URL_EU_STAGING, override val token: String = API_TOKEN_EU_STAGING): SdkEnvironment
        data class EuLive(override val url: String = METADATA_URL_EU_LIVE, override val token: String = API_TOKEN_EU_LIVE): SdkEnvironment

    }

    val metaDataState: MetadataStates?

    fun cleanup()

    /**
     * Superseded by fetchMetaData, which takes an environment rather than a file name.
     */
    @Deprecated(
        "Please use the fetchMetaData function to fetch metadata of card schemes",
        replaceWith = ReplaceWith("fetchMetaData()")
    )
    fun fetchCardSchemes(fileName: String): Job?

    fun fetchMetaData(environment: SdkEnvironment): Job?

    fun fetchCardScheme(rid: String, cardSchemes: List<CardScheme>): CardScheme?

    fun fetchPublicKeys(cardSchemes: List<CardScheme>)
    /**
     * Lookups pair rid with type, as CustomPublicKey does, and results are nullable.
     */
    fun findKey(rid: String, type: String): PublicKey?
    fun findCertificate(rid: String, type: String): String?
    fun areKeysEmpty(): Boolean

    /**
     * Mutable and nullable, so collectors must allow for no flow being set.
     */
    var safeCardSchemesController: SharedFlow<Result<GenericData<CardScheme>>>?
}
