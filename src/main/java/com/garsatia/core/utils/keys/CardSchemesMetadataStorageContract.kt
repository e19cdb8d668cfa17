/*
 * Declares storage for card scheme metadata. It can fetch all stored schemes or one by rid, or
 * list the ids to refresh for an SDK environment. It can replace or update stored entries, and
 * return a scheme's logo for an orientation and UI mode, either as a string or as decoded bytes.
 */
package com.garsatia.core.utils.keys

import androidx.annotation.Keep
import com.garsatia.core.initialization.ThreeDSInitializerContract
import com.garsatia.sharedtemp.model.schemes.NewCardScheme

internal interface CardSchemesMetadataStorageContract {

    @Keep
    companion object {
        const val KEY = "CARD_SCHEMES"
    }

    val size: Int

    suspend fun fetchExpiredAndMissingCardSchemeIds(environment: ThreeDSInitializerContract.SdkEnvironment): Array<String>?

    fun fetchCardSchemesMetadata(): List<NewCardScheme>

    fun fetchCardSchemeById(rid: String): NewCardScheme?

    suspend fun updateStorage(updatedSchemes: MutableList<NewCardScheme>?)

    suspend fun updateCardScheme(cardSchemes: List<NewCardScheme>, cardScheme: NewCardScheme)

    fun fetchCardSchemeLogo(rid: String, orientation: Orientation, uiMode: UiMode): String?

    fun decodeLogo(rid: String, orientation: Orientation, uiMode: UiMode): ByteArray
}
