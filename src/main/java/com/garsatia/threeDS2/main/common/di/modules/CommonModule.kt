/*
 * Binds the SDK's shared helpers to their contracts for Dagger. Each provider is scoped
 * @Singleton, so one instance serves the whole component. LogWrapperContract is the root of the
 * graph: most providers take it, so Dagger builds it before them. Some helpers depend on others
 * made here: RootChecker receives the IntentManagerContract and RootCheckerNativeContract from
 * this module, and TimeOutCoroutineWrapper receives the BaseCoroutineContext from this module.
 * Application and ApplicationProvider are taken but not provided here, so the component must bind
 * them elsewhere.
 */
package com.garsatia.threeDS2.main.common.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.garsatia.threeDS2.main.common.utils.adid.AdIDManager
import com.garsatia.threeDS2.main.common.utils.adid.AdIdContract
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.connectivity.ConnectivityManager
import com.garsatia.threeDS2.main.common.utils.connectivity.ConnectivityManagerContract
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.coroutines.TimeOutCoroutineWrapper
import com.garsatia.threeDS2.main.common.utils.coroutines.TimeoutCoroutineWrapperContract
import com.garsatia.threeDS2.main.common.utils.files.AssetsFilesLoader
import com.garsatia.threeDS2.main.common.utils.files.AssetsFilesLoaderContract
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManager
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract
import com.garsatia.threeDS2.main.common.utils.keystoremanager.KeyStoreManager
import com.garsatia.threeDS2.main.common.utils.keystoremanager.KeyStoreManagerContract
import com.garsatia.threeDS2.main.common.utils.lifecycleObserver.CustomLifeCycleObserver
import com.garsatia.threeDS2.main.common.utils.lifecycleObserver.LifeCycleObserverContract
import com.garsatia.threeDS2.main.common.utils.locations.LocationManager
import com.garsatia.threeDS2.main.common.utils.locations.LocationsContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapper
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.metadata.KeysLoader
import com.garsatia.threeDS2.main.common.utils.metadata.KeysLoaderContract
import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.StateStorage
import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.StateStorageContract
import com.garsatia.threeDS2.main.common.utils.parsers.Token
import com.garsatia.threeDS2.main.common.utils.parsers.XmlParser
import com.garsatia.threeDS2.main.common.utils.parsers.XmlParserContract
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumbersGenerator
import com.garsatia.threeDS2.main.common.utils.root.RootChecker
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNative
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

/**
 * Internal, so it can be listed only by components in the same Kotlin module.
 */
@Module
internal class CommonModule {

    /**
     * Has no dependencies, and every provider below that logs receives this one instance.
     */
    @Provides
    @Singleton
    fun provideLogWrapper(): LogWrapperContract = LogWrapper()

    /**
     * Singleton, so every class that injects StateStorageContract within a component gets the same
     * StateStorage object.
     */
    @Provides
    @Singleton
    fun provideMutableSharedState(): StateStorageContract = StateStorage()

    /**
     * One observer per component: whichever caller sets its operations last decides what runs on
     * every lifecycle it observes.
     */
    @Provides
    @Singleton
    fun providesLifeCycleObserver(logWrapper: LogWrapperContract): LifeCycleObserverContract =
        CustomLifeCycleObserver(logWrapper)

    @Provides
    @Singleton
    fun provideKeysLoader(logWrapper: LogWrapperContract): KeysLoaderContract = KeysLoader(logWrapper)

    /**
     * Takes the Application itself, while the neighbouring providers take the ApplicationProvider
     * wrapper.
     */
    @Provides
    @Singleton
    fun provideAssetsFilesLoader(
        application: Application,
        logWrapper: LogWrapperContract
    ): AssetsFilesLoaderContract = AssetsFilesLoader(application, logWrapper)

    @Provides
    @Singleton
    fun provideAdIdManager(
        logWrapper: LogWrapperContract,
        applicationProvider: ApplicationProvider
    ): AdIdContract = AdIDManager(logWrapper, applicationProvider)

    @Provides
    @Singleton
    fun provideLocationsManager(
        applicationProvider: ApplicationProvider,
        logWrapper: LogWrapperContract
    ): LocationsContract = LocationManager(applicationProvider, logWrapper)

    /**
     * A plain private preferences file named by PREFERENCES_NAME. The same name opens the same
     * file, so what is stored there outlives the component.
     */
    @Provides
    @Singleton
    fun provideEncryptedSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * IntentManager keeps intents by key, so one shared instance lets one caller store an intent
     * and another fetch it with the same key.
     */
    @Provides
    @Singleton
    fun providesIntentManager(): IntentManagerContract = IntentManager()

    @Provides
    @Singleton
    fun providesRootCheckerNative(logWrapper: LogWrapperContract): RootCheckerNativeContract =
        RootCheckerNative(logWrapper)

    /**
     * Its RootCheckerNativeContract is the same instance that provideKeyStoreManager receives,
     * since both come from providesRootCheckerNative.
     */
    @Provides
    @Singleton
    fun providesRootChecker(
        logWrapper: LogWrapperContract,
        applicationProvider: ApplicationProvider,
        intentManager: IntentManagerContract,
        rootCheckerNative: RootCheckerNativeContract
    ): RootCheckerContract = RootChecker(logWrapper, applicationProvider, intentManager, rootCheckerNative)

    /**
     * An anonymous implementation that maps main to Dispatchers.Main and default to
     * Dispatchers.Default.
     */
    @Provides
    @Singleton
    fun providesContextCoroutineProvider(): BaseCoroutineContext = object : BaseCoroutineContext {
        override val main = Dispatchers.Main
        override val default = Dispatchers.Default
    }

    /**
     * Its blocks run in the default context of the BaseCoroutineContext provided above.
     */
    @Provides
    @Singleton
    fun provideTimeOutCoroutineWrapper(
        logWrapper: LogWrapperContract,
        coroutineContext: BaseCoroutineContext
    ): TimeoutCoroutineWrapperContract = TimeOutCoroutineWrapper(logWrapper, coroutineContext)

    /**
     * Bound with its type argument, so only a request for XmlParserContract<Token> resolves to
     * this parser.
     */
    @Provides
    @Singleton
    fun provideXmlParser(): XmlParserContract<Token> = XmlParser()

    @Provides
    @Singleton
    fun provideConnectivityManager(
        applicationProvider: ApplicationProvider,
        logWrapper: LogWrapperContract
    ): ConnectivityManagerContract = ConnectivityManager(applicationProvider, logWrapper)

    @Provides
    @Singleton
    fun providesRandomNumbersGeneraotr(): RandomNumberGeneratorContract = RandomNumbersGenerator()

    /**
     * Receives the native root helper, not the RootCheckerContract built above, together with the
     * random number generator.
     */
    @Provides
    @Singleton
    fun provideKeyStoreManager(
        logWrapper: LogWrapperContract,
        rootChecker: RootCheckerNativeContract,
        randomNumberGenerator: RandomNumberGeneratorContract
    ): KeyStoreManagerContract = KeyStoreManager(logWrapper, rootChecker, randomNumberGenerator)

    private companion object {
        // Changing this name opens a different, empty preferences file, and values stored under
        // the old name are no longer read.
        const val PREFERENCES_NAME = "garsatia_sdk_preferences"
    }
}
