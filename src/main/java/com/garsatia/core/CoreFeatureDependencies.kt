/*
 * Lists what the core module needs from its host before its component can be built: platform
 * access, coroutines, logging, storage, encryption, root checks, networking and a mock ACS
 * challenge service. CoreComponentHolder passes an object of this type to
 * CoreComponent.initAndGet.
 */
package com.garsatia.core

import android.content.SharedPreferences
import com.garsatia.mockacsserver.facades.ChallengeService
import com.garsatia.mockacsserver.utility.url.UrlBuilder
import com.garsatia.sharedtemp.encryption.EncryptionContract
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.threeDS2.main.common.utils.adid.AdIdContract
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.connectivity.ConnectivityManagerContract
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.coroutines.TimeoutCoroutineWrapperContract
import com.garsatia.threeDS2.main.common.utils.files.AssetsFilesLoaderContract
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract
import com.garsatia.threeDS2.main.common.utils.keystoremanager.KeyStoreManagerContract
import com.garsatia.threeDS2.main.common.utils.locations.LocationsContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.metadata.KeysLoaderContract
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract
import com.garsatia.threeDS2.main.module_injector.BaseFeatureDependencies
import javax.inject.Named

interface CoreFeatureDependencies : BaseFeatureDependencies {

    val appProvider: ApplicationProvider

    val coroutineContextProvider: BaseCoroutineContext

    val logger: LogWrapperContract

    val assetsFilesLoader: AssetsFilesLoaderContract

    val keysLoader: KeysLoaderContract

    val encoderDecoder: EncoderDecoderContract

    val adIdManager: AdIdContract

    val locationsManager: LocationsContract

    val connectivityManager: ConnectivityManagerContract

    val keyStoreManager: KeyStoreManagerContract

    @get:Named("rsa encryption")
    val rsaEncryption: EncryptionContract

    @get:Named("ec encryption")
    val ecEncryption: EncryptionContract

    /**
     * This is a plain SharedPreferences rather than a contract type, so the host picks which
     * preferences file the core module reads and writes.
     */
    val preferences: SharedPreferences

    val rootChecker: RootCheckerContract

    val rootCheckerNative: RootCheckerNativeContract

    val intentManager: IntentManagerContract

    val timer: TimeoutCoroutineWrapperContract

    val mockAcsServerFacade: ChallengeService

    val acsUrlManager: UrlBuilder

    @get:Named("json retrofit")
    val jsonRetrofit: RetrofitContract

    @get:Named("jose retrofit")
    val joseRetrofit: RetrofitContract
}
