/*
 * Supplies CoreFeatureDependencies by wrapping a factory in a holder that lists the Common, Shared
 * and MockAcsServer component APIs, then reading and casting the holder's dependencies. The
 * factory turns the holder and an API array into an implementation that forwards each core service
 * from one of those APIs. Most services are copied from their API when the implementation is
 * constructed. The Retrofit and encryption services are fetched again on every read. The fixed
 * array indexes tie the implementation to the order in which the holder lists its API classes.
 */
package com.garsatia.threeds2service

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.garsatia.core.CoreFeatureDependencies
import com.garsatia.mockacsserver.MockAcsServerComponentHolder
import com.garsatia.mockacsserver.MockAcsServerFeatureApi
import com.garsatia.mockacsserver.facades.ChallengeService
import com.garsatia.mockacsserver.utility.url.UrlBuilder
import com.garsatia.sharedtemp.SharedComponentHolder
import com.garsatia.sharedtemp.SharedFeatureApi
import com.garsatia.sharedtemp.encryption.EncryptionContract
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.threeDS2.main.common.CommonComponentHolder
import com.garsatia.threeDS2.main.common.CommonFeatureApi
import com.garsatia.threeDS2.main.common.utils.adid.AdIdContract
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProviderImpl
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
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI
import com.garsatia.threeDS2.main.module_injector.DependencyHolder

class CoreDependenciesProvider(private val context: Context) : () -> CoreFeatureDependencies {

    /**
     * Created once per provider and reused by every invoke call.
     */
    private val factory = CoreDependenciesFactory(context = context)

    /**
     * The implementation below casts apis[0], apis[1] and apis[2] to the Common, Shared and
     * MockAcsServer APIs, matching the order listed here, so keep both in step when adding or
     * reordering entries.
     */
    private class BlockDependencyHolder(
        override val block: CoreDependenciesFactory
    ) : DependencyHolder(
        apiClasses = arrayOf(
            CommonComponentHolder.get(),
            SharedComponentHolder.get(),
            MockAcsServerComponentHolder.get()
        )
    )

    private class CoreDependenciesFactory(private val context: Context) : (BaseDependencyHolder, Array<BaseFeatureAPI>) -> CoreFeatureDependencies {

        private class CoreFeatureDependenciesImpl(
            context: Context,
            private val apis: Array<out BaseFeatureAPI>,
            override val dependencyHolder: BaseDependencyHolder
        ) : CoreFeatureDependencies {
            /**
             * Throws ClassCastException unless the supplied context is the Application instance.
             */
            override val appProvider: ApplicationProvider =
                ApplicationProviderImpl(context as Application)
            /**
             * Stored properties like this one keep whatever the API returned at construction.
             * Because construction reads indexes 0, 1 and 2, an array with fewer than three
             * entries throws ArrayIndexOutOfBoundsException.
             */
            override val coroutineContextProvider: BaseCoroutineContext =
                (apis[0] as CommonFeatureApi).coroutineContext
            override val logger: LogWrapperContract =
                (apis[0] as CommonFeatureApi).logger
            override val assetsFilesLoader: AssetsFilesLoaderContract =
                (apis[0] as CommonFeatureApi).assetsFilesLoader
            override val keysLoader: KeysLoaderContract =
                (apis[0] as CommonFeatureApi).keysLoader
            /**
             * Custom getter: each access asks the Common API again, so a changed Retrofit instance
             * there is seen here, unlike the stored properties.
             */
            override val jsonRetrofit: RetrofitContract
                get() = (apis[0] as CommonFeatureApi).jsonRetrofit
            override val joseRetrofit: RetrofitContract
                get() = (apis[0] as CommonFeatureApi).joseRetrofit
            override val encoderDecoder: EncoderDecoderContract =
                (apis[1] as SharedFeatureApi).encoderDecoder
            /**
             * Both encryption properties are re-read from the Shared API on each access rather
             * than stored.
             */
            override val rsaEncryption: EncryptionContract
                get() = (apis[1] as SharedFeatureApi).rsaEncryption
            override val ecEncryption: EncryptionContract
                get() = (apis[1] as SharedFeatureApi).ecEncryption
            override val adIdManager: AdIdContract =
                (apis[0] as CommonFeatureApi).adIdManager
            override val locationsManager: LocationsContract =
                (apis[0] as CommonFeatureApi).locationsManager
            override val connectivityManager: ConnectivityManagerContract =
                (apis[0] as CommonFeatureApi).connectivityManager
            override val keyStoreManager: KeyStoreManagerContract =
                (apis[0] as CommonFeatureApi).keyStoreManager
            override val preferences: SharedPreferences =
                (apis[0] as CommonFeatureApi).preferences
            override val rootChecker: RootCheckerContract =
                (apis[0] as CommonFeatureApi).rootChecker
            override val rootCheckerNative: RootCheckerNativeContract =
                (apis[0] as CommonFeatureApi).rootCheckerNative
            override val intentManager: IntentManagerContract =
                (apis[0] as CommonFeatureApi).intentManager
            override val timer: TimeoutCoroutineWrapperContract =
                (apis[0] as CommonFeatureApi).timer
            /**
             * The mock ACS facade and URL builder are taken from the third API, the only values
             * read from MockAcsServerFeatureApi.
             */
            override val mockAcsServerFacade: ChallengeService =
                (apis[2] as MockAcsServerFeatureApi).mockAcsServerFacade
            override val acsUrlManager: UrlBuilder =
                (apis[2] as MockAcsServerFeatureApi).acsUrlManager
        }

        // Passes the holder and the received array straight to the implementation; the parameter
        // name differs from the Common factory's, but the role is the same.
        override fun invoke(
            dependencyHolder: BaseDependencyHolder,
            dependencies: Array<BaseFeatureAPI>
        ): CoreFeatureDependencies =
            CoreFeatureDependenciesImpl(
                context = context,
                apis = dependencies,
                dependencyHolder = dependencyHolder
            )
    }

    /**
     * Each call creates a new holder around the single factory, and the cast throws
     * ClassCastException if the holder's dependencies are not CoreFeatureDependencies.
     */
    override operator fun invoke(): CoreFeatureDependencies =
        BlockDependencyHolder(block = factory).dependencies as CoreFeatureDependencies
}
