/*
 * Implements the SDK-spec ThreeDS2Service entry point. initialize wires the dependency holders,
 * injects the fields, builds a coroutine scope and starts collectors, then waits until device info
 * and metadata are ready before setting the state to Initialized. Card schemes and encoded device
 * info arrive asynchronously from collector coroutines through onSchemesCollected and
 * onDeviceInfoCollected. createTransaction later passes them, with the stored sdk key, to the
 * transactions manager. sdkState is the gate: createTransaction, cleanup, getSDKVersion and
 * getWarnings throw while it is NotInitialized, and initialize throws when it is anything else.
 */
package com.garsatia.threeds2service

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep

import com.garsatia.core.CoreComponentHolder
import com.garsatia.core.deviceinfo.DeviceInfoContract
import com.garsatia.core.initialization.ThreeDSInitializerContract
import com.garsatia.core.transaction.TransactionsManagerContract
import com.garsatia.core.transaction.model.repositories.DirectoryServerRegistrationIDs
import com.garsatia.core.utils.keys.MetadataStates
import com.garsatia.feature.FeatureComponentHolder
import com.garsatia.feature.presentation.ChallengeActivity
import com.garsatia.mockacsserver.MockAcsServerComponentHolder
import com.garsatia.sharedtemp.SharedComponentHolder
import com.garsatia.sharedtemp.model.schemes.CardScheme
import com.garsatia.threeDS2.main.common.CommonComponentHolder
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeds2service.di.ThreeDS2ComponentHolder
import com.garsatia.threeds2service.di.ThreeDS2ServiceComponent
import com.garsatia.threeds2service.utils.InitState
import com.ul.emvco3ds.sdk.spec.ConfigParameters
import com.ul.emvco3ds.sdk.spec.InvalidInputException
import com.ul.emvco3ds.sdk.spec.SDKAlreadyInitializedException
import com.ul.emvco3ds.sdk.spec.SDKNotInitializedException
import com.ul.emvco3ds.sdk.spec.SDKRuntimeException
import com.ul.emvco3ds.sdk.spec.Transaction
import com.ul.emvco3ds.sdk.spec.UiCustomization
import com.ul.emvco3ds.sdk.spec.Warning

import java.security.PublicKey
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ThreeDS2Service : com.ul.emvco3ds.sdk.spec.ThreeDS2Service {

    @Inject
    lateinit var coroutineContext: BaseCoroutineContext

    @Inject
    lateinit var logger: LogWrapperContract

    @Inject
    lateinit var threeDSInitializer: ThreeDSInitializerContract

    @Inject
    lateinit var transactionsManager: TransactionsManagerContract

    @Inject
    lateinit var deviceInfo: DeviceInfoContract

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * The setter is private and is only assigned in two places: Initialized at the end of a
     * successful initialize, and NotInitialized in cleanup.
     */
    var sdkState: InitState by StateChangeObserver(InitState.NotInitialized, this)
        private set

    @Inject
    lateinit var intentManager: IntentManagerContract

    @Volatile
    private var encodedDeviceInfo: String = ""

    /**
     * Set during initialize from preferences and never reset by cleanup, so it keeps the same
     * value across sessions.
     */
    private var sdkKey: String = ""

    /**
     * Stays null until the card scheme collector first emits. cleanup does not reset it, so a
     * later session sees the previous session's schemes until a new emission arrives.
     */
    @Volatile
    private var cardSchemes: List<CardScheme>? = null

    /**
     * Reassigned on each initialize. cleanup reaches it only when sdkState is not NotInitialized,
     * which happens only after an initialize has assigned it.
     */
    private lateinit var jobSupervisor: CompletableJob

    private var exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(this)

    private var serviceComponent: ThreeDS2ServiceComponent? = null
    private var scope: CoroutineScope? = null


    @Keep
    companion object{
        /**
         * Uses the spec interface's name, not this class's. canonicalName is null for local or
         * anonymous classes, hence the simpleName fallback.
         */
        internal val TAG: String = com.ul.emvco3ds.sdk.spec.ThreeDS2Service::class.java.canonicalName
            ?: com.ul.emvco3ds.sdk.spec.ThreeDS2Service::class.java.simpleName

        /**
         * Keeps the card schemes that CardSchemesCollector collected for the next transactions.
         */
        internal fun onSchemesCollected(service: ThreeDS2Service, schemes: List<CardScheme>) {
            service.cardSchemes = schemes
        }
    }

    override suspend fun initialize(
        context: Context,
        configParameters: ConfigParameters?,
        locale: String?,
        darkUiCustomization: UiCustomization?,
        lightUiCustomization: UiCustomization?,
        coroutineScope: CoroutineScope?
    ) {
        // Both checks run before any side effect, so a rejected call leaves the holders, the
        // injected fields and the scope untouched.
        if (sdkState !is InitState.NotInitialized) {
            throw SDKAlreadyInitializedException(RuntimeException("SDK is already initialized"))
        }
        if (configParameters == null) {
            throw InvalidInputException(RuntimeException("ConfigParameters object must not be null"))
        }

        // All six holders get their providers before injectComponent calls
        // ThreeDS2ComponentHolder.getComponent. Injection has to precede initLogging, which uses
        // the injected logger.
        setDependencyProviders(context)
        injectComponent()
        initLogging()

        // jobSupervisor is a child of a caller-supplied scope's job, so cleanup stops the collectors
        // either way. A caller-supplied scope keeps the rest of its context; the internally built
        // one combines the default dispatcher, jobSupervisor and the logging exception handler.
        jobSupervisor = SupervisorJob(coroutineScope?.coroutineContext?.get(Job))
        scope = CoroutineScope((coroutineScope?.coroutineContext ?: (coroutineContext.default + exceptionHandler)) + jobSupervisor)
        // Missing parameters become "". For example, environment "EuStaging" with no token yields
        // SdkEnvironment.EuStaging(token = ""). A missing environment makes createEnvironment
        // throw after the scope exists but before any collector starts, and the state stays
        // NotInitialized.
        val environment: String = configParameters.getParamValue(null, "environment") ?: ""
        val token: String = configParameters.getParamValue(null, "token") ?: ""
        val sdkEnvironment = createEnvironment(environment, token)
        // This must run after the scope is assigned, because threeDSInitializer.init receives it.
        initComponents(sdkEnvironment)

        // A null customization is replaced by a new default core UiCustomization, so the map
        // handed to the transactions manager never holds null.
        val initDarkUiCustomization = darkUiCustomization?: com.garsatia.core.customization.UiCustomization()
        val initLightUiCustomization = lightUiCustomization?: com.garsatia.core.customization.UiCustomization()
        setUiCustomizations(initDarkUiCustomization, initLightUiCustomization)

        // The collectors fill cardSchemes and encodedDeviceInfo asynchronously. validateTasks below
        // waits for encodedDeviceInfo to become non-empty.
        startCollectors()
        // These steps run on the calling coroutine while the collectors already work in the
        // background.
        generateIntents(context)
        getOrCreateSdkKey()

        storeSdkReferenceId()

        // The returned job is not kept. Metadata readiness is observed through metaDataState
        // inside validateTasks instead.
        fetchMetaData(sdkEnvironment)

        //refresh device info
        deviceInfo.getEncodedDeviceInfo()

        try {
            // scope was assigned above, so validateTasks returns a Deferred here. await rethrows
            // the failure of a Deferred that completed exceptionally, which lands in the catch
            // below.
            validateTasks()?.await()
        } catch (e: Exception) {
            // The state stays NotInitialized, which cleanup refuses, so the started collectors
            // are stopped here.
            jobSupervisor.cancel()
            throw e
        }
        logger.d(TAG, "Finished initialize()")
        // Reached only when the await finished without throwing, so a successful initialize has a
        // non-empty encodedDeviceInfo.
        sdkState = InitState.Initialized
    }

    private fun setDependencyProviders(context: Context) {
        ThreeDS2ComponentHolder.setDependencyProvider(DependenciesProvider(context))
        CommonComponentHolder.setDependencyProvider(CommonDependenciesProvider(context))
        MockAcsServerComponentHolder.setDependencyProvider(AcsServerProvider(context))
        CoreComponentHolder.setDependencyProvider(CoreDependenciesProvider(context))
        FeatureComponentHolder.setDependencyProvider(FeatureDependenciesProvider(context))
        SharedComponentHolder.setDependencyProvider(SharedDependenciesProvider(context))
    }

    private fun injectComponent() {
        val component = ThreeDS2ComponentHolder.getComponent()
        component.inject(this)
        serviceComponent = component
    }

    private fun initLogging(){
        logger.init(false)
    }

    override fun createTransaction(
        directoryServerId: String,
        messageVersion: String,
    ): Transaction {
        // Only NotInitialized is rejected. The directory server ID is checked before the message
        // version, so an unsupported ID is reported even when the version is also unsupported.
        if (sdkState is InitState.NotInitialized) {
            throw SDKNotInitializedException(RuntimeException("SDK was not initialized"))
        }
        if (!transactionsManager.validateDirectoryServerId(directoryServerId)) {
            throw InvalidInputException(RuntimeException("directory server ID not supported"))
        }
        if (!transactionsManager.validateMessageVersion(messageVersion)) {
            throw InvalidInputException(RuntimeException("message version not supported"))
        }

        // Both keys are looked up for the given directory server. If either lookup returns null,
        // SDKRuntimeException is thrown and prepareTransaction is never called.
        val encryptionKey: PublicKey? = threeDSInitializer.findKey(directoryServerId, "encryption key")
        val rootKey: String? = threeDSInitializer.findCertificate(directoryServerId, "root key")
        if (encryptionKey == null || rootKey == null) {
            throw SDKRuntimeException(RuntimeException("card scheme keys are wrong or missing"))
        }

        // encodedDeviceInfo is non-empty here because initialize waited for it. cardSchemes is
        // passed as is and may still be null if the scheme collector has not emitted.
        return transactionsManager.prepareTransaction(
            encryptionKey,
            rootKey,
            encodedDeviceInfo,
            sdkKey,
            messageVersion,
            directoryServerId,
            cardSchemes
        )
    }

    private fun fetchMetaData(environment: ThreeDSInitializerContract.SdkEnvironment): Job?{
        return threeDSInitializer.fetchMetaData(environment)
    }

    /**
     * Only the device info job is returned. Both launches are children of jobSupervisor through
     * scope, so cancelling it stops both, and both return null when scope is null.
     */
    private fun startCollectors(): Job?{
        collectCardSchemes()
        return collectDeviceInfo()
    }

    private fun collectCardSchemes() : Job?{
        // Runs on the default dispatcher whatever dispatcher the scope carries. collectLatest
        // cancels the handling of an earlier emission once a newer one arrives. A null controller
        // ends the coroutine at once and leaves cardSchemes null.
        return scope?.launch(coroutineContext.default) {
            logger.d(TAG,"Thread 2: ${Thread.currentThread().name}")
            threeDSInitializer.safeCardSchemesController?.collectLatest { result ->
                CardSchemesCollector(this@ThreeDS2Service).collectSchemes(result)
            }
        }
    }

    /**
     * Each emitted device info value replaces encodedDeviceInfo.
     */
    private fun collectDeviceInfo() : Job?{
        // If the controller is null, encodedDeviceInfo is never filled, and the device info
        // predicate in validateTasks never becomes true.
        return scope?.launch(coroutineContext.default) {
            deviceInfo.getSafeDeviceInfoController()?.collectLatest { result ->
                DeviceInfoResultHandler(this@ThreeDS2Service).handleResult(result)
            }
        }
    }

    /**
     * Takes the collected device info, which replaces encodedDeviceInfo.
     */
    internal fun onDeviceInfoCollected(deviceInfoJson: String) {
        encodedDeviceInfo = deviceInfoJson
    }

    /**
     * On a first run the key is absent, so getString returns "". A random UUID is then generated
     * and stored with apply, which writes asynchronously, and later runs read the same value back.
     * A ClassCastException is rethrown as SDKRuntimeException.
     */
    private fun getOrCreateSdkKey() : String{
        // getString throws ClassCastException when a non-string value is stored under the key
        try {
            sdkKey  = preferences.getString("sdk key", "") ?: ""
            if (sdkKey == ""){
                sdkKey = UUID.randomUUID().toString()
                val editor = preferences.edit()
                editor.putString("sdk key", sdkKey)
                editor.apply()
            }
            return sdkKey
        }catch (e: ClassCastException){
            throw SDKRuntimeException(RuntimeException("sdk reference ID is missing"))
        }
    }

    /**
     * One registration ID per call, nine in all. Each one maps to ChallengeActivity except one,
     * which maps to a dedicated challenge activity class.
     */
    private fun generateIntents(context: Context) {
        intentManager.generateIntent(context, ChallengeActivity::class.java, DirectoryServerRegistrationIDs.DSA.value)
        intentManager.generateIntent(context, ChallengeActivity::class.java, DirectoryServerRegistrationIDs.DSB.value)
        intentManager.generateIntent(context, com.garsatia.feature.presentation.visa.VisaChallengeActivity::class.java, DirectoryServerRegistrationIDs.VISA.value)
        intentManager.generateIntent(context, ChallengeActivity::class.java, DirectoryServerRegistrationIDs.MASTERCARD.value)
        intentManager.generateIntent(context, ChallengeActivity::class.java, DirectoryServerRegistrationIDs.AMEX.value)
        intentManager.generateIntent(context, ChallengeActivity::class.java, DirectoryServerRegistrationIDs.JCB.value)
        intentManager.generateIntent(context, ChallengeActivity::class.java, DirectoryServerRegistrationIDs.UNION.value)
        intentManager.generateIntent(context, ChallengeActivity::class.java, DirectoryServerRegistrationIDs.CB.value)
        intentManager.generateIntent(context, ChallengeActivity::class.java, DirectoryServerRegistrationIDs.DINERS.value)
    }

    private fun setUiCustomizations(darkUiCustomization: UiCustomization, lightUiCustomization: UiCustomization) {
        // The dark customization is stored under "dark ui customisation" and the light one
        // under "light ui customisation". A linked map keeps that insertion order.
        val customizationMap = linkedMapOf<String, UiCustomization>(
            "dark ui customisation" to darkUiCustomization,
            "light ui customisation" to lightUiCustomization
        )
        transactionsManager.setUiCustomization(customizationMap)
    }

    /**
     * Overwrites the same fixed value on every initialize. apply does not wait for the write to
     * reach disk.
     */
    private fun storeSdkReferenceId() {
        val editor = preferences.edit()
        editor.putString("sdk reference Id", "3DS_LOA_SDK_RATL_020200_00549")
        editor.apply()
    }

    /**
     * Matching is exact and case-sensitive, so "euLive" or "" falls through to the exception.
     */
    private fun createEnvironment(environment: String, token: String): ThreeDSInitializerContract.SdkEnvironment {
        return when(environment){
            "UsLive" -> ThreeDSInitializerContract.SdkEnvironment.UsLive(token = token)
            "UsStaging" -> ThreeDSInitializerContract.SdkEnvironment.UsStaging(token = token)
            "EuStaging" -> ThreeDSInitializerContract.SdkEnvironment.EuStaging(token = token)
            "EuLive" -> ThreeDSInitializerContract.SdkEnvironment.EuLive(token = token)
            else -> throw SDKRuntimeException(RuntimeException( "there is no such environment"))
        }
    }

    /**
     * The initializer receives the scope built in initialize, which is non-null at this point.
     */
    private fun initComponents(environment: ThreeDSInitializerContract.SdkEnvironment) {
        transactionsManager.init()
        threeDSInitializer.init(scope, environment)
        deviceInfo.init()
    }

    /**
     * Builds two polling predicates. The device info predicate becomes true once any value has
     * been collected. The metadata predicate returns true only when metaDataState is Ready and
     * false for any other non-error state. For example, with device info collected and metadata
     * Ready, both predicates return true.
     */
    private fun validateTasks(): Deferred<Boolean>? {
        return scope?.let { coroutineScope ->
            val deviceInfoPredicate: () -> Boolean = { encodedDeviceInfo != "" }
            val metaDataPredicate: () -> Boolean = {
                val error = if (threeDSInitializer.metaDataState is MetadataStates.InitializationError) {
                    threeDSInitializer.metaDataState
                }else{
                    null
                }
                error?.let {
                    // Wraps only the message of the stored exception in a new RuntimeException, so
                    // the original exception type and stack trace are not carried into the
                    // SDKRuntimeException.
                    throw SDKRuntimeException(RuntimeException((it as MetadataStates.InitializationError).exception.message))
                } ?: (threeDSInitializer.metaDataState is MetadataStates.Ready)
            }
            val validationPredicates: List<() -> Boolean> = listOf(deviceInfoPredicate, metaDataPredicate)

            with(Extensions) {
                // Both predicates and the 20000 ms value are passed to validateTasksCompletion,
                // called as an extension on the service scope through with(Extensions).
                coroutineScope.validateTasksCompletion(delayMs = 20000L, predicates = validationPredicates)
            }
        }
    }


    /**
     * The components are cleaned up before the collectors are cancelled. sdkKey and cardSchemes
     * keep their values.
     */
    override fun cleanup(applicationContext: Context) {
        if (sdkState is InitState.NotInitialized) {
            throw SDKNotInitializedException(RuntimeException("SDK was not initialized"))
        }
        logger.d(TAG,"cleanup()")
        threeDSInitializer.cleanup()
        deviceInfo.cleanup()
        transactionsManager.cleanup()
        // Cancelling jobSupervisor cancels both collector coroutines. When a caller scope was
        // supplied, its job is the parent and is not cancelled by this.
        jobSupervisor.cancel()
        jobSupervisor.complete()
        scope = null
        // The next initialize waits for its own device info again.
        encodedDeviceInfo = ""
        sdkState = InitState.NotInitialized
    }

    /**
     * The version string is a constant and does not depend on any collected data.
     */
    override fun getSDKVersion(): String {
        return if (sdkState is InitState.NotInitialized) {
            throw SDKNotInitializedException(RuntimeException("SDK was not initialized"))
        } else{
            "1.0.0"
        }
    }

    override fun getWarnings(): List<Warning>? {
        return if (sdkState is InitState.NotInitialized) {
            throw SDKNotInitializedException(RuntimeException("SDK was not initialized"))
        } else{
            // The current encodedDeviceInfo is passed, which is empty until the device info collector
            // has emitted.
            deviceInfo.getWarnings(encodedDeviceInfo)
        }
    }
}
