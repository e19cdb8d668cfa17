/*
 * Stores the CRes, the challenge parameters and the UI mode of a challenge so the challenge
 * screens can read them back. Each value is turned into JSON through encoderDecoder's format and
 * encrypted by the key store manager before it goes into the proto. Reads follow the same path in
 * reverse and use the alias of that value. After clearDataStore, every read returns null.
 */
package com.garsatia.core.utils.storage

import android.content.Context
import androidx.annotation.Keep
import com.garsatia.core.transaction.challenge.ChallengeParameters
import com.garsatia.core.transaction.model.NullableString
import com.garsatia.core.utils.Extensions.userPreferenceStore
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.threeDS2.main.common.model.AppUiMode
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.keystoremanager.KeyStoreManagerContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.google.protobuf.NullValue
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer

/**
 * Keeps each value as JSON encrypted under its own key store alias in the [NullableString] fields
 * of the UserPreference proto.
 */
internal class DataStoreManager @Inject constructor(
    private val logger: LogWrapperContract,
    private val encoderDecoder: EncoderDecoderContract,
    private val keyStoreManager: KeyStoreManagerContract
) : DataStoreManagerContract {

    /**
     * All three values are encrypted before updateData starts. The transform then only copies
     * finished values, so the three fields change together in a single store write.
     */
    override suspend fun writeToStore(
        context: Context,
        challengeResponse: ChallengeResponseMessage,
        challengeParameters: ChallengeParameters,
        appUiMode: AppUiMode
    ) {
        logger.d(TAG, "writeToStore called")
        val cres = encrypt(CRES_ALIAS, ChallengeResponseMessage.serializer(), challengeResponse)
        val parameters = encrypt(CHALLENGE_PARAMETERS_ALIAS, ChallengeParameters.serializer(), challengeParameters)
        val uiMode = encrypt(APP_UI_MODE_ALIAS, AppUiMode.serializer(), appUiMode)
        context.userPreferenceStore.updateData { preference ->
            preference.toBuilder()
                .setCresJson(cres)
                .setChallengeParametersJson(parameters)
                .setAppUiModeJson(uiMode)
                .build()
        }
    }

    /**
     * first() takes one snapshot of the store. A field that was never set yields the default
     * NullableString, which has no data kind, so the result is null.
     */
    override suspend fun readChallengeResponseFromStore(context: Context): ChallengeResponseMessage? =
        decrypt(CRES_ALIAS, ChallengeResponseMessage.serializer(), context.userPreferenceStore.data.first().cresJson)

    override suspend fun readChallengeParametersFromStore(context: Context): ChallengeParameters? =
        decrypt(
            CHALLENGE_PARAMETERS_ALIAS,
            ChallengeParameters.serializer(),
            context.userPreferenceStore.data.first().challengeParametersJson
        )

    override suspend fun readAppUiModeFromStore(context: Context): AppUiMode? =
        decrypt(APP_UI_MODE_ALIAS, AppUiMode.serializer(), context.userPreferenceStore.data.first().appUiModeJson)

    override suspend fun clearDataStore(context: Context) {
        logger.d(TAG, "clearDataStore called")
        // The fields are cleared rather than set to the null kind. decrypt treats both cases as
        // nothing stored.
        context.userPreferenceStore.updateData { preference ->
            preference.toBuilder()
                .clearCresJson()
                .clearChallengeParametersJson()
                .clearAppUiModeJson()
                .build()
        }
    }

    /**
     * If encryptData gives null, the value is stored as the null kind rather than as an empty
     * string, so decrypt can tell it apart from real data.
     */
    private suspend fun <T> encrypt(alias: String, serializer: KSerializer<T>, value: T): NullableString {
        val encrypted = keyStoreManager.encryptData(alias, encoderDecoder.format.encodeToString(serializer, value))
        val builder = NullableString.newBuilder()
        encrypted?.let { builder.setData(it) } ?: builder.setNull(NullValue.NULL_VALUE)
        return builder.build()
    }

    /**
     * Returns null for the null kind or the unset kind, and also when decryptData gives null.
     * Otherwise the JSON is decoded with the serializer that encoded it.
     */
    private suspend fun <T> decrypt(alias: String, serializer: KSerializer<T>, stored: NullableString): T? =
        if (stored.kindCase == NullableString.KindCase.DATA) {
            keyStoreManager.decryptData(alias, stored.data)?.let { json ->
                encoderDecoder.format.decodeFromString(serializer, json)
            }
        } else {
            null
        }

    @Keep
    companion object {
        /**
         * Key store aliases, one per stored value: encrypting under an alias replaces its key.
         */
        private const val CRES_ALIAS = "CresKeyAlias"
        private const val CHALLENGE_PARAMETERS_ALIAS = "ChallengeParametersKeyAlias"
        private const val APP_UI_MODE_ALIAS = "AppUiModeKeyAlias"

        private val TAG = DataStoreManager::class.java.canonicalName
            ?: DataStoreManager::class.java.simpleName
    }
}
