/*
 * Lists the shared services the common component exposes to other feature modules. CommonComponent
 * extends this interface, so Dagger implements each property as a provision method backed by
 * CommonModule and NetworkModule.
 */
package com.garsatia.threeDS2.main.common

import android.content.SharedPreferences
import com.garsatia.threeDS2.main.common.utils.adid.AdIdContract
import com.garsatia.threeDS2.main.common.utils.connectivity.ConnectivityManagerContract
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.coroutines.TimeoutCoroutineWrapperContract
import com.garsatia.threeDS2.main.common.utils.files.AssetsFilesLoaderContract
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract
import com.garsatia.threeDS2.main.common.utils.keystoremanager.KeyStoreManagerContract
import com.garsatia.threeDS2.main.common.utils.lifecycleObserver.LifeCycleObserverContract
import com.garsatia.threeDS2.main.common.utils.locations.LocationsContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.metadata.KeysLoaderContract
import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.StateStorageContract
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI
import javax.inject.Named

/**
 * What the common component hands out to the other features.
 */
interface CommonFeatureApi : BaseFeatureAPI {
    /**
     * This is the same LogWrapperContract type that the repositories, ErrorsHandler and
     * DataStoreManager take in their constructors.
     */
    val logger: LogWrapperContract
    val state: StateStorageContract
    val lifeCycleObserver: LifeCycleObserverContract
    val keysLoader: KeysLoaderContract
    val assetsFilesLoader: AssetsFilesLoaderContract
    val adIdManager: AdIdContract
    val locationsManager: LocationsContract
    val preferences: SharedPreferences
    val rootChecker: RootCheckerContract
    val rootCheckerNative: RootCheckerNativeContract
    val intentManager: IntentManagerContract
    val timer: TimeoutCoroutineWrapperContract
    val coroutineContext: BaseCoroutineContext
    val connectivityManager: ConnectivityManagerContract
    val randomNumbersGenerator: RandomNumberGeneratorContract
    /**
     * This is the type DataStoreManager uses to encrypt and decrypt stored challenge values under
     * its aliases.
     */
    val keyStoreManager: KeyStoreManagerContract

    /**
     * Two RetrofitContract bindings share one type. The Named qualifier on the getter selects
     * between them, so this string must match the provider's qualifier exactly.
     */
    @get:Named("json retrofit")
    val jsonRetrofit: RetrofitContract

    /**
     * This has the same type as jsonRetrofit and is told apart only by this qualifier string.
     */
    @get:Named("jose retrofit")
    val joseRetrofit: RetrofitContract
}
