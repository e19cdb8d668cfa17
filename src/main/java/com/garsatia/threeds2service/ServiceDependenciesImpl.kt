/*
 * Implements ThreeDS2ServiceDependencies by reading each dependency once, at construction, from
 * the Application context and from the feature API array by fixed position. Each getter then
 * returns the same stored instance. Construction fails if the context is not an Application or if
 * the array's order or types differ from the expected common, shared and core APIs.
 */
package com.garsatia.threeds2service

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.garsatia.core.CoreFeatureApi
import com.garsatia.core.deviceinfo.DeviceInfoContract
import com.garsatia.core.initialization.ThreeDSInitializerContract
import com.garsatia.core.transaction.TransactionsManagerContract
import com.garsatia.core.utils.storage.DataStoreManagerContract
import com.garsatia.sharedtemp.SharedFeatureApi
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.threeDS2.main.common.CommonFeatureApi
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProviderImpl
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.files.AssetsFilesLoaderContract
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI
import com.garsatia.threeds2service.di.ThreeDS2ServiceDependencies

// deps holds the common (0), shared (1) and core (2) feature APIs.
class ServiceDependenciesImpl(
    context: Context,
    deps: Array<BaseFeatureAPI>,
    override val dependencyHolder: BaseDependencyHolder
) : ThreeDS2ServiceDependencies {

    /**
     * A Context that is not an Application, such as an Activity, throws ClassCastException here.
     */
    private val appProvider: ApplicationProvider = ApplicationProviderImpl(context as Application)
    /**
     * deps[0] must be a CommonFeatureApi. An array shorter than three throws
     * ArrayIndexOutOfBoundsException, and a wrong type at an index throws ClassCastException, both
     * during construction.
     */
    private val logger: LogWrapperContract = (deps[0] as CommonFeatureApi).logger
    private val encoderDecoder: EncoderDecoderContract = (deps[1] as SharedFeatureApi).encoderDecoder
    private val assetsFilesLoader: AssetsFilesLoaderContract = (deps[0] as CommonFeatureApi).assetsFilesLoader
    private val coroutineContext: BaseCoroutineContext = (deps[0] as CommonFeatureApi).coroutineContext
    /**
     * The initializer, transactions manager and device info all come from the core API at index 2.
     */
    private val threeDSInitializer: ThreeDSInitializerContract = (deps[2] as CoreFeatureApi).threeDSInitializer
    private val transactionsManager: TransactionsManagerContract = (deps[2] as CoreFeatureApi).transactionsManager
    private val deviceInfo: DeviceInfoContract = (deps[2] as CoreFeatureApi).deviceInfo
    private val dataStoreManager: DataStoreManagerContract = (deps[2] as CoreFeatureApi).dataStoreManager
    /**
     * Preferences and the intent manager come from the common API at index 0, like the logger.
     */
    private val preferences: SharedPreferences = (deps[0] as CommonFeatureApi).preferences
    private val intentManager: IntentManagerContract = (deps[0] as CommonFeatureApi).intentManager

    /**
     * ThreeDS2ServiceDependencies is a Java interface: its getters are overridden as functions.
     */
    override fun getAppProvider(): ApplicationProvider = appProvider
    override fun getLogger(): LogWrapperContract = logger
    override fun getCoroutineContext(): BaseCoroutineContext = coroutineContext
    override fun getThreeDSInitializer(): ThreeDSInitializerContract = threeDSInitializer
    override fun getTransactionsManager(): TransactionsManagerContract = transactionsManager

    /**
     * The getter name ends in 2, but it returns the core API's device info.
     */
    override fun getDeviceInfo2(): DeviceInfoContract = deviceInfo
    override fun getIntentManager(): IntentManagerContract = intentManager
    override fun getPreferences(): SharedPreferences = preferences
}
