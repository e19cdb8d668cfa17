/*
 * Keeps a list of card scheme metadata as one JSON string in SharedPreferences under a single key,
 * and serves every read by parsing that string again, so each call sees the latest write.
 * updateStorage merges incoming schemes into the stored list by rid and writes the whole list
 * back. fetchExpiredAndMissingCardSchemeIds compares the stored schemes with the directory server
 * IDs enabled for an environment to find which schemes need fetching. Logo lookups choose a Base64
 * string by orientation and UI mode, with fallbacks, and decodeLogo turns that string into bytes.
 */
package com.garsatia.core.utils.keys

import android.content.SharedPreferences
import android.util.Base64

import androidx.annotation.Keep
import androidx.core.content.edit

import com.garsatia.core.initialization.ThreeDSInitializerContract.SdkEnvironment
import com.garsatia.core.transaction.model.repositories.DirectoryServerRegistrationIDs
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.sharedtemp.model.schemes.NewCardScheme
import com.garsatia.sharedtemp.utils.Extensions.decodeFormatter
import com.garsatia.sharedtemp.utils.Extensions.encodeFormatter
import com.garsatia.threeDS2.main.common.utils.Extensions.orZero
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract

import javax.inject.Inject

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

internal class CardSchemesMetadataStorage @Inject constructor(
    private val logger: LogWrapperContract,
    private val encoderDecoder: EncoderDecoderContract,
    private val preferences: SharedPreferences,
) : CardSchemesMetadataStorageContract {

    @Keep
    companion object {
        private val TAG = CardSchemesMetadataStorage::class.java.canonicalName
            ?: CardSchemesMetadataStorage::class.java.simpleName
    }

    /**
     * When nothing is stored, the null result falls through orZero, so the size is 0.
     */
    override val size: Int
        get() {
            logger.d(TAG, "getSize called")
            return readStoredSchemesJson()?.let {
                deserializeSchemes(it).size
            }.orZero()
        }

    /**
     * Returns the missing IDs first and the expired rids after them. The two groups never overlap,
     * because missing IDs are exactly those absent from storage. Example: environment IDs [A, B,
     * C] with A (expired) and B stored gives [C, A]. Expired schemes are reported even when their
     * rid is not among the environment's IDs.
     */
    override suspend fun fetchExpiredAndMissingCardSchemeIds(
        environment: SdkEnvironment
    ): Array<String> {
        logger.d(TAG, "fetchExpiredAndMissingCardSchemeIds called")
        val expiredCardSchemeIds = arrayListOf<String>()
        var missingCardSchemeIds = arrayListOf<String>()
        val emvCardSchemesIds = getDirectoryServerIdsForEnvironment(environment)

        val cardsSchemesJsonString = readStoredSchemesJson()
        // When storage is absent or empty, every environment ID counts as missing and none as
        // expired.
        if (cardsSchemesJsonString.isNullOrEmpty()) {
            missingCardSchemeIds.addAll(emvCardSchemesIds)
        } else {
            val cardschemes = deserializeSchemes(cardsSchemesJsonString)
            missingCardSchemeIds =
                findMissingEmvSchemeIds(cardschemes, emvCardSchemesIds) as ArrayList<String>
            cardschemes.forEach {
                if (it.isCardschemeExpired()) {
                    expiredCardSchemeIds.add(it.rid)
                }
            }
        }

        return missingCardSchemeIds.plus(expiredCardSchemeIds).toTypedArray()
    }

    override fun fetchCardSchemesMetadata(): List<NewCardScheme> {
        logger.d(TAG, "fetchCardSchemesMetadata called")
        val schemesJson = readStoredSchemesJson()
        return schemesJson?.let { deserializeSchemes(it) } ?: emptyList()
    }

    override fun fetchCardSchemeLogo(
        rid: String,
        orientation: Orientation,
        uiMode: UiMode
    ): String? {
        val cardScheme = fetchCardSchemeById(rid)

        // At each step PNG is tried before SVG. Dark mode falls back to the light portrait logo.
        // Landscape falls back to the portrait light logo, never to the portrait dark one. An
        // unknown rid yields null.
        return when (orientation) {
            is Orientation.Portrait -> {
                when (uiMode) {
                    is UiMode.Light ->
                        cardScheme?.sdkLogos?.png?.portrait?.light
                            ?: cardScheme?.sdkLogos?.svg?.portrait?.light

                    else ->
                        cardScheme?.sdkLogos?.png?.portrait?.dark
                            ?: cardScheme?.sdkLogos?.svg?.portrait?.dark
                            ?: cardScheme?.sdkLogos?.png?.portrait?.light
                            ?: cardScheme?.sdkLogos?.svg?.portrait?.light
                }
            }

            else -> {
                when (uiMode) {
                    is UiMode.Light ->
                        cardScheme?.sdkLogos?.png?.landscape?.light
                            ?: cardScheme?.sdkLogos?.svg?.landscape?.light
                            ?: cardScheme?.sdkLogos?.png?.portrait?.light
                            ?: cardScheme?.sdkLogos?.svg?.portrait?.light

                    else ->
                        cardScheme?.sdkLogos?.png?.landscape?.dark
                            ?: cardScheme?.sdkLogos?.svg?.landscape?.dark
                            ?: cardScheme?.sdkLogos?.png?.portrait?.light
                            ?: cardScheme?.sdkLogos?.svg?.portrait?.light
                }
            }
        }
    }

    override fun fetchCardSchemeById(rid: String): NewCardScheme? {
        logger.d(TAG, "fetchCardSchemeById called")
        return fetchCardSchemesMetadata().firstOrNull { scheme -> scheme.rid == rid }
    }

    /**
     * When storage is empty, the stored list becomes updatedSchemes, or an empty list if that is
     * null. Otherwise each update replaces the entry with the same rid, so replaced and new
     * schemes end up at the tail of the list. The full list is always rewritten under the single
     * key.
     */
    override suspend fun updateStorage(updatedSchemes: MutableList<NewCardScheme>?) {
        logger.d(TAG, "updateStorage called")
        val cardSchemes = arrayListOf<NewCardScheme>()
        val cardsSchemesInStorage = readStoredSchemesJson()
        if (cardsSchemesInStorage.isNullOrEmpty()) {
            updatedSchemes?.let { updatedSchemesList ->
                cardSchemes.addAll(updatedSchemesList)
            }
        } else {
            cardSchemes.addAll(deserializeSchemes(cardsSchemesInStorage))
            updatedSchemes?.forEach { updateScheme ->
                updateCardScheme(cardSchemes, updateScheme)
            }
        }
        val jsonAsString = serializeSchemes(cardSchemes)
        // androidx edit defaults to apply(), so the write reaches disk asynchronously; reads in
        // the same process see it at once.
        preferences.edit {
            putString(CardSchemesMetadataStorageContract.KEY, jsonAsString)
        }
    }

    // Expects a mutable ArrayList; an existing entry with the same rid is replaced
    override suspend fun updateCardScheme(
        cardSchemes: List<NewCardScheme>,
        cardScheme: NewCardScheme
    ) {
        // Only the first entry with a matching rid is removed before the new scheme is appended.
        cardSchemes.firstOrNull { it.rid == cardScheme.rid }?.apply {
            (cardSchemes as ArrayList).remove(this)
        }

        (cardSchemes as ArrayList).add(cardScheme)
    }

    override fun decodeLogo(
        rid: String,
        orientation: Orientation,
        uiMode: UiMode
    ): ByteArray {
        // If no logo string is found, the method returns an empty array rather than null.
        // Base64.decode throws IllegalArgumentException on malformed input.
        var imgByteArray: ByteArray? = null
        fetchCardSchemeLogo(rid, orientation, uiMode)?.let {
            imgByteArray = Base64.decode(it, Base64.DEFAULT)
        }
        return imgByteArray ?: byteArrayOf()
    }

    private fun serializeSchemes(cardSchemes: List<NewCardScheme>) =
        encodeFormatter.encodeToString(
            ListSerializer(NewCardScheme.serializer()).nullable,
            cardSchemes
        )

    private fun deserializeSchemes(cardSchemesJson: String) =
        decodeFormatter.decodeFromString(
            ListSerializer(NewCardScheme.serializer()),
            cardSchemesJson
        )

    /**
     * Returns null when the key has never been written.
     */
    private fun readStoredSchemesJson() = preferences.getString(CardSchemesMetadataStorageContract.KEY, null)

    /**
     * EuLive and UsLive both select the entries flagged isInLive, and the two staging environments
     * select isInStaging. A null or any other environment matches nothing and yields an empty
     * list.
     */
    private fun getDirectoryServerIdsForEnvironment(
        sdkEnvironment: SdkEnvironment?
    ): List<String> {
        val directoryServerIdsInEnvironment = arrayListOf<String>()

        // Registration values that begin with this literal prefix are excluded before the
        // environment filter runs.
        val filteredDirectoryServerIds = DirectoryServerRegistrationIDs.values().filter {
            it.value.startsWith("XXXXX").not()
        }

        val directoryServersInEnvironment = filteredDirectoryServerIds.filter {
            (it.isInLive && (sdkEnvironment is SdkEnvironment.EuLive || sdkEnvironment is SdkEnvironment.UsLive)) ||
                (it.isInStaging && (sdkEnvironment is SdkEnvironment.EuStaging || sdkEnvironment is SdkEnvironment.UsStaging))
        }

        directoryServersInEnvironment.forEach {
            directoryServerIdsInEnvironment.add(it.value)
        }

        return directoryServerIdsInEnvironment
    }

    /**
     * Keeps the environment IDs that match no stored rid, in their original order.
     */
    private fun findMissingEmvSchemeIds(
        cardschemes: List<NewCardScheme>,
        emvSchemeIds: List<String>
    ): List<String> {
        val ids = cardschemes.map {
            it.rid
        }
        return emvSchemeIds.filterNot { emvSchemeId ->
            ids.contains(emvSchemeId)
        }
    }
}
