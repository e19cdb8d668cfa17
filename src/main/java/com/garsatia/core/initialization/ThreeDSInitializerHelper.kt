/*
 * Keeps the card scheme metadata of an environment current and turns each scheme's certificates
 * into lookup entries keyed by RID and key type. init must run before the fetch methods: it stores
 * the caller's scope, sets NotReady and creates the replay-1 flow. With a null scope every
 * launcher returns null and does nothing. fetchMetaData fetches only missing or expired scheme
 * ids, stores them, then rebuilds keys from every stored scheme and ends at Ready or
 * InitializationError. findKey and findCertificate read the shared list that addKeys fills, and
 * cleanup clears it along with the state.
 */
package com.garsatia.core.initialization

import androidx.annotation.Keep
import com.garsatia.core.domain.MetadataUseCase
import com.garsatia.core.utils.keys.CardSchemesMetadataStorageContract
import com.garsatia.core.utils.keys.MetadataStates
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.sharedtemp.model.schemes.CardScheme
import com.garsatia.sharedtemp.model.schemes.GenericData
import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.files.AssetsFilesLoaderContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.metadata.KeysLoaderContract
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract
import java.security.PublicKey
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Brings the card scheme metadata of an environment up to date from the metadata server and keeps
 * the DS encryption keys and root certificates derived from it.
 */
internal class ThreeDSInitializerHelper @Inject constructor(
    private val logger: LogWrapperContract,
    private val assetsFilesLoader: AssetsFilesLoaderContract,
    private val keysLoader: KeysLoaderContract,
    private val coroutineContext: BaseCoroutineContext,
    private val encoderDecoder: EncoderDecoderContract,
    private val metadataUseCase: MetadataUseCase,
    private val rootCheckerNative: RootCheckerNativeContract,
    private val metadataStorage: CardSchemesMetadataStorageContract
) : ThreeDSInitializerContract {

    /**
     * Supplied by the caller in init. cleanup only forgets it; it does not cancel jobs already
     * launched in it.
     */
    private var scope: CoroutineScope? = null

    /**
     * Replay 1, so a subscriber that arrives after fetchCardSchemes still gets its last result.
     */
    private var cardSchemesController: MutableSharedFlow<Result<GenericData<CardScheme>>>? = null

    /**
     * Copy-on-write because coroutines on the default dispatcher change the list while lookups may
     * read it from other threads. Each successful addKeys replaces a RID's entries with one
     * encryption entry and one root entry.
     */
    private val keys = CopyOnWriteArrayList<CustomPublicKey>()

    /**
     * Written by the metadata coroutine and read by the service while it waits for Ready.
     */
    @Volatile
    override var metaDataState: MetadataStates? = null
        /**
         * Only this class moves the state, from NotReady at init to Ready or InitializationError
         * at the end of fetchMetaData, and back to null at cleanup.
         */
        private set

    override var safeCardSchemesController: SharedFlow<Result<GenericData<CardScheme>>>? = null

    /**
     * The environment is only logged here; the one used for fetching is passed again to
     * fetchMetaData.
     */
    override fun init(coroutineScope: CoroutineScope?, environment: ThreeDSInitializerContract.SdkEnvironment) {
        logger.d(TAG, "init: $environment")
        scope = coroutineScope
        metaDataState = MetadataStates.NotReady
        cardSchemesController = MutableSharedFlow(replay = 1)
        // The read-only view is created once per init, so a subscriber taken before cleanup keeps
        // a flow that receives nothing afterwards.
        safeCardSchemesController = cardSchemesController?.asSharedFlow()
    }

    /**
     * The keys are cleared first, so findKey and areKeysEmpty report no keys right away.
     */
    override fun cleanup() {
        keys.clear()
        metaDataState = null
        cardSchemesController = null
        safeCardSchemesController = null
        scope = null
    }

    @Deprecated(
        "Please use the fetchMetaData function to fetch metadata of card schemes",
        replaceWith = ReplaceWith("fetchMetaData()")
    )
    /**
     * Reads a JSON file from the assets, decodes it into scheme data and emits Success, or a
     * logged Failure, on the card schemes flow. It changes neither keys nor metaDataState.
     */
    override fun fetchCardSchemes(fileName: String): Job? = scope?.launch(coroutineContext.default) {
        val result: Result<GenericData<CardScheme>> = try {
            val json = assetsFilesLoader.fetchFileFromAssets(fileName, assetsFilesLoader::loadJsonFromAssets)
            Success(encoderDecoder.decode(json))
        } catch (e: Exception) {
            logger.e(TAG, "card schemes of $fileName could not be loaded: ${e.message}")
            Failure(e)
        }
        cardSchemesController?.emit(result)
    }

    /**
     * Fetches the schemes of the environment that are missing from the storage or expired, stores
     * them, and derives the keys of every stored scheme. The state ends Ready, or
     * InitializationError with the cause.
     */
    override fun fetchMetaData(environment: ThreeDSInitializerContract.SdkEnvironment): Job? =
        scope?.launch(coroutineContext.default) {
            // The try is an expression, so the state is set once, when the coroutine finishes. It
            // becomes Ready after the keys load, or InitializationError with the first exception,
            // including a Failure rethrown from inside collect.
            metaDataState = try {
                // A null answer is treated like an empty array, so nothing is fetched and only the
                // stored schemes are loaded.
                val toFetch = metadataStorage.fetchExpiredAndMissingCardSchemeIds(environment) ?: emptyArray()
                if (toFetch.isNotEmpty()) {
                    // The environment names the natively stored metadata url and api token.
                    metadataUseCase.fetchMetadata(
                        url = rootCheckerNative.fetchNativelyStoredKey(environment.url),
                        apiToken = rootCheckerNative.fetchNativelyStoredKey(environment.token),
                        toFetch = toFetch
                    ).collect { result ->
                        when (result) {
                            is Success -> metadataStorage.updateStorage(result.data.data?.toMutableList())
                            is Failure -> throw result.exception
                            else -> Unit
                        }
                    }
                }
                // Runs even when nothing was fetched, so keys reflect the stored schemes after
                // every successful call. A certificate that addKeys cannot read is only logged and
                // does not prevent Ready.
                loadStoredKeys()
                MetadataStates.Ready
            } catch (e: Exception) {
                logger.e(TAG, "card schemes metadata could not be fetched: ${e.message}")
                MetadataStates.InitializationError(e)
            }
        }

    /**
     * Splits ids on commas and trims each part, so ids "R1, R2" match rid "R2". The first matching
     * scheme in list order wins. Null ids become an empty string, which matches no non-empty rid.
     */
    override fun fetchCardScheme(rid: String, cardSchemes: List<CardScheme>): CardScheme? =
        cardSchemes.firstOrNull { scheme -> scheme.ids.orEmpty().split(",").map { it.trim() }.contains(rid) }

    /**
     * Derives the encryption key and keeps the root certificate of each scheme, for every id it
     * lists.
     */
    override fun fetchPublicKeys(cardSchemes: List<CardScheme>) {
        // Returns before any key is added, so areKeysEmpty may still be true right after the call.
        // Empty ids from trailing commas, as in "R1,", are filtered out.
        scope?.launch(coroutineContext.default) {
            cardSchemes.forEach { scheme ->
                scheme.ids.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { rid ->
                    addKeys(rid, scheme.encryptionPublicKey, scheme.rootPublicKey)
                }
            }
        }
    }

    /**
     * type must equal one of the companion's strings exactly. Root entries hold a null publicKey,
     * so asking for the root type gives null here.
     */
    override fun findKey(rid: String, type: String): PublicKey? =
        keys.firstOrNull { it.rid == rid && it.type == type }?.publicKey

    /**
     * Returns the PEM or encoded text stored with the entry. For the root type that is the
     * scheme's root certificate.
     */
    override fun findCertificate(rid: String, type: String): String? =
        keys.firstOrNull { it.rid == rid && it.type == type }?.certificate

    /**
     * True before the first successful addKeys and again after cleanup.
     */
    override fun areKeysEmpty(): Boolean = keys.isEmpty()

    /**
     * Uses the certificate of each stored scheme that is valid now.
     */
    private suspend fun loadStoredKeys() {
        // Schemes without a current certificate are skipped and keep whatever entries they already
        // have in keys.
        metadataStorage.fetchCardSchemesMetadata().forEach { scheme ->
            scheme.currentCertificate?.let { certificate ->
                addKeys(scheme.rid, certificate.certificate, certificate.caCertificate)
            }
        }
    }

    /**
     * A certificate that can't be read leaves its DS without keys, so no transaction is created
     * for it; the other schemes are not affected.
     */
    private suspend fun addKeys(rid: String, encryptionCertificate: String?, rootCertificate: String?) {
        // The conversion comes first, so a certificate that fails to convert leaves the RID's
        // earlier entries untouched. A null encryption certificate is passed as an empty string.
        try {
            val publicKey = keysLoader.convertCertificateToPublicKey(
                encryptionCertificate.orEmpty(),
                keysLoader::parseX509Certificate
            )
            // Old entries are removed only after the conversion succeeded, so a reload replaces
            // the pair instead of adding duplicates that firstOrNull would shadow.
            keys.removeAll { it.rid == rid }
            keys.add(CustomPublicKey(encryptionCertificate, rid, publicKey, ENCRYPTION_KEY))
            keys.add(CustomPublicKey(rootCertificate, rid, null, ROOT_KEY))
        } catch (e: Exception) {
            logger.e(TAG, "keys of $rid could not be derived: ${e.message}")
        }
    }

    @Keep
    companion object {
        /**
         * Type tags that findKey and findCertificate match against.
         */
        private const val ENCRYPTION_KEY = "encryption key"
        private const val ROOT_KEY = "root key"

        private val TAG = ThreeDSInitializerHelper::class.java.canonicalName
            ?: ThreeDSInitializerHelper::class.java.simpleName
    }
}
