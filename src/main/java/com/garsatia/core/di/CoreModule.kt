/*
 * Declares the core feature's singleton bindings, pairing each implementation with its contract.
 * Two chains run through it: SdkMetadataClient feeds SdkMetadataRepository, and MetadataUseCase
 * feeds ThreeDSInitializerHelper, while ChallengeRepository feeds the challenge use cases that
 * ChallengeManager receives, which in turn is passed to TransactionsManager. Loggers,
 * SharedPreferences, encoders, coroutine contexts and the named Retrofit and encryption contracts
 * are not provided here, so Dagger takes them from CoreFeatureDependencies or from injectable
 * constructors. Every method is singleton-scoped, so providers listing the same parameter type,
 * such as SharedPreferences, get one shared instance per component.
 */
package com.garsatia.core.di

import android.content.SharedPreferences

import com.garsatia.core.deviceinfo.DeviceInfoContract
import com.garsatia.core.deviceinfo.DeviceinfoManager
import com.garsatia.core.domain.ChallengeMessagesComparisonUseCase
import com.garsatia.core.domain.ChallengeRequestUseCase
import com.garsatia.core.domain.ErrorMessageUseCase
import com.garsatia.core.domain.MetadataUseCase
import com.garsatia.core.initialization.ThreeDSInitializerContract
import com.garsatia.core.initialization.ThreeDSInitializerHelper
import com.garsatia.core.initialization.model.repositories.SdkMetadataRepository
import com.garsatia.core.initialization.model.repositories.SdkMetadataRepositoryContract
import com.garsatia.core.security.SecurityCheckContract
import com.garsatia.core.security.SecurityManager
import com.garsatia.core.transaction.TransactionsManager
import com.garsatia.core.transaction.TransactionsManagerContract
import com.garsatia.core.transaction.challenge.ChallengeManager
import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.core.transaction.datavalidation.DataValidator
import com.garsatia.core.transaction.datavalidation.DataValidatorContract
import com.garsatia.core.transaction.model.repositories.ChallengeRepository
import com.garsatia.core.transaction.model.repositories.ChallengeRepositoryContract
import com.garsatia.core.transaction.model.repositories.remote.ChallengeFlowClient
import com.garsatia.core.transaction.model.repositories.remote.SdkMetadataClient
import com.garsatia.core.utils.errorshandler.ErrorsHandler
import com.garsatia.core.utils.errorshandler.ErrorsHandlerContract
import com.garsatia.core.utils.keys.CardSchemesMetadataStorage
import com.garsatia.core.utils.keys.CardSchemesMetadataStorageContract
import com.garsatia.core.utils.permissions.PermissionsManager
import com.garsatia.core.utils.permissions.PermissionsManagerContract
import com.garsatia.core.utils.storage.DataStoreManager
import com.garsatia.core.utils.storage.DataStoreManagerContract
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
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
internal class CoreModule {

    /**
     * The same singleton is handed to ThreeDSInitializerHelper and TransactionsManager, so both
     * work on one CardSchemesMetadataStorage instance within a component.
     */
    @Singleton
    @Provides
    fun providesCardSchemesMetadataStorage(
        logger: LogWrapperContract,
        encoderDecoder: EncoderDecoderContract,
        preferences: SharedPreferences
    ): CardSchemesMetadataStorageContract {
        return CardSchemesMetadataStorage(logger, encoderDecoder, preferences)
    }

    /**
     * The name qualifier separates this ApiClient from the challenge flow client below, since both
     * share the ApiClient type. An unqualified ApiClient parameter would match neither, and a
     * misspelt name string fails the graph at compile time. Only the JSON Retrofit contract is
     * passed here.
     */
    @Singleton
    @Provides
    @Named("metadata client")
    fun providesSdkMetadataClient(
        @Named("json retrofit")
        jsonRetrofit: RetrofitContract,
        logger: LogWrapperContract
    ): ApiClient {
        return SdkMetadataClient(jsonRetrofit, logger)
    }

    /**
     * Takes the metadata-client ApiClient above, so the repository talks through the JSON Retrofit
     * contract.
     */
    @Singleton
    @Provides
    fun providesSdkMetadataRepository(
        logger: LogWrapperContract,
        @Named("metadata client") sdkMetadataClient: ApiClient
    ): SdkMetadataRepositoryContract {
        return SdkMetadataRepository(logger, sdkMetadataClient)
    }

    /**
     * Dagger matches parameters by exact type, so this resolves a concrete SdkMetadataRepository
     * binding rather than the SdkMetadataRepositoryContract singleton provided above.
     */
    @Singleton
    @Provides
    fun providesMetadataUseCase(
        logger: LogWrapperContract,
        metadataRepository: SdkMetadataRepository
    ): MetadataUseCase {
        return MetadataUseCase(logger, metadataRepository)
    }

    /**
     * Gathers the asset loader, keys loader, native root checker, metadata use case and metadata
     * storage into one initializer. Named arguments keep each value tied to its constructor
     * parameter regardless of order.
     */
    @Singleton
    @Provides
    fun providesThreeDSInitializer(
        logger: LogWrapperContract,
        assetsFilesLoader: AssetsFilesLoaderContract,
        keysLoader: KeysLoaderContract,
        coroutineContext: BaseCoroutineContext,
        encoderDecoder: EncoderDecoderContract,
        metadataUseCase: MetadataUseCase,
        rootCheckerNative: RootCheckerNativeContract,
        metadataStorage: CardSchemesMetadataStorageContract
    ): ThreeDSInitializerContract {
        return ThreeDSInitializerHelper(
            logger = logger,
            assetsFilesLoader = assetsFilesLoader,
            keysLoader = keysLoader,
            coroutineContext = coroutineContext,
            encoderDecoder = encoderDecoder,
            metadataUseCase = metadataUseCase,
            rootCheckerNative = rootCheckerNative,
            metadataStorage = metadataStorage
        )
    }

    /**
     * The two EncryptionContract parameters are told apart only by their rsa and ec name
     * qualifiers. Arguments are passed positionally, so their order must follow the
     * ChallengeManager constructor. Swapping two values of the same type, such as rsaEncryption
     * and ecEncryption, would still compile.
     */
    @Singleton
    @Provides
    fun providesChallengeManager(
        logger: LogWrapperContract,
        @Named("rsa encryption")
        rsaEncryption: EncryptionContract,
        @Named("ec encryption")
        ecEncryption: EncryptionContract,
        encoderDecoder: EncoderDecoderContract,
        coroutineContext: BaseCoroutineContext,
        preferences: SharedPreferences,
        dataValidator: DataValidatorContract,
        challengeRequestUseCase: ChallengeRequestUseCase,
        errorMessageUseCase: ErrorMessageUseCase,
        timer: TimeoutCoroutineWrapperContract,
        errorsHandler: ErrorsHandlerContract,
        acsurlManager: UrlBuilder
    ): ChallengeManagerContract {
        return ChallengeManager(
            logger,
            rsaEncryption,
            ecEncryption,
            encoderDecoder,
            coroutineContext,
            preferences,
            dataValidator,
            challengeRequestUseCase,
            errorMessageUseCase,
            timer,
            errorsHandler,
            acsurlManager
        )
    }

    /**
     * Receives the ChallengeManagerContract singleton built above. Positional arguments, including
     * both encryption contracts, must follow the TransactionsManager constructor order. Dagger
     * rejects dependency cycles, so ChallengeManager could not also take
     * TransactionsManagerContract directly.
     */
    @Singleton
    @Provides
    fun providesTransactionsManager(
        logger: LogWrapperContract,
        @Named("rsa encryption")
        rsaEncryption: EncryptionContract,
        @Named("ec encryption")
        ecEncryption: EncryptionContract,
        challengeManager: ChallengeManagerContract,
        coroutineContext: BaseCoroutineContext,
        encoderDecoder: EncoderDecoderContract,
        intentManager: IntentManagerContract,
        preferences: SharedPreferences,
        dataStoreManager: DataStoreManagerContract,
        metadataStorage: CardSchemesMetadataStorageContract,
    ): TransactionsManagerContract {
        return TransactionsManager(
            logger,
            rsaEncryption,
            ecEncryption,
            challengeManager,
            coroutineContext,
            encoderDecoder,
            intentManager,
            preferences,
            dataStoreManager,
            metadataStorage
        )
    }

    /**
     * This SecurityCheckContract singleton is the same one DeviceinfoManager receives below,
     * together with the root checker passed in here.
     */
    @Singleton
    @Provides
    fun providesSecurityContract(
        appProvider: ApplicationProvider,
        logger: LogWrapperContract,
        preferences: SharedPreferences,
        rootChecker: RootCheckerContract
    ): SecurityCheckContract {
        return SecurityManager(
            appProvider = appProvider,
            logger = logger,
            preferences = preferences,
            rootChecker = rootChecker
        )
    }

    /**
     * Has no dependencies, so Dagger builds it with no arguments the first time a consumer such as
     * DeviceinfoManager needs it.
     */
    @Singleton
    @Provides
    fun providesPermissionsManager(): PermissionsManagerContract {
        return PermissionsManager()
    }

    /**
     * Depends on the security and permissions singletons from this module plus helpers for
     * advertising id, locations and connectivity. The ten arguments are positional, so their order
     * must follow the DeviceinfoManager constructor.
     */
    @Singleton
    @Provides
    fun providesDeviceInfo(
        appProvider: ApplicationProvider,
        logger: LogWrapperContract,
        adIdManager: AdIdContract,
        encoderDecoder: EncoderDecoderContract,
        locationsManager: LocationsContract,
        securityManager: SecurityCheckContract,
        preferences: SharedPreferences,
        coroutineContext: BaseCoroutineContext,
        connectivityManager: ConnectivityManagerContract,
        permissionsManager: PermissionsManagerContract
    ): DeviceInfoContract {
        return DeviceinfoManager(
            appProvider,
            logger,
            adIdManager,
            encoderDecoder,
            locationsManager,
            securityManager,
            preferences,
            coroutineContext,
            connectivityManager,
            permissionsManager
        )
    }

    /**
     * Unlike the metadata client, this client receives both the JSON and the JOSE Retrofit
     * contracts. Each is chosen by its name qualifier and passed by parameter name.
     */
    @Singleton
    @Provides
    @Named("challenge flow client")
    fun providesChallengeFlowClient(
        @Named("json retrofit")
        jsonRetrofit: RetrofitContract,
        @Named("jose retrofit")
        joseRetrofit: RetrofitContract,
        logger: LogWrapperContract
    ): ApiClient {
        return ChallengeFlowClient(
            jsonRetrofit = jsonRetrofit,
            joseRetrofit = joseRetrofit,
            logger = logger
        )
    }

    /**
     * One ChallengeRepositoryContract singleton, built over the ChallengeService passed in here,
     * backs all three challenge use cases below.
     */
    @Singleton
    @Provides
    fun providesChallengeRepository(
        logger: LogWrapperContract,
        mockAcsServerFacade: ChallengeService
    ): ChallengeRepositoryContract {
        return ChallengeRepository(
            logger,
            mockAcsServerFacade
        )
    }

    //region use Cases
    @Singleton
    @Provides
    fun providesChallengeRequestUseCase(
        logger: LogWrapperContract,
        challengeRepository: ChallengeRepositoryContract
    ): ChallengeRequestUseCase {
        // ChallengeManager consumes this use case, so its repository is the shared singleton
        // above.
        return ChallengeRequestUseCase(logger, challengeRepository)
    }

    @Singleton
    @Provides
    fun providesErrorMessageUseCase(
        logger: LogWrapperContract,
        challengeRepository: ChallengeRepositoryContract
    ): ErrorMessageUseCase {
        // ChallengeManager also consumes this use case, and it holds the same repository instance
        // as the request use case.
        return ErrorMessageUseCase(logger, challengeRepository)
    }

    @Singleton
    @Provides
    fun providesChallengeMessageComparisonUseCase(
        logger: LogWrapperContract,
        challengeRepository: ChallengeRepositoryContract
    ): ChallengeMessagesComparisonUseCase {
        // Built from the same shared repository singleton as the two use cases above.
        return ChallengeMessagesComparisonUseCase(logger, challengeRepository)
    }
    //endregion

    @Singleton
    @Provides
    fun providesDataValidator(
        logger: LogWrapperContract
    ): DataValidatorContract {
        // In this module only ChallengeManager depends on this validator, and it needs nothing but
        // the logger.
        return DataValidator(logger)
    }

    @Singleton
    @Provides
    fun providesErrorHandler(
        logger: LogWrapperContract
    ): ErrorsHandlerContract {
        // The error handler also needs only the logger, and its single instance is passed to
        // ChallengeManager.
        return ErrorsHandler(logger)
    }

    @Singleton
    @Provides
    fun providesUserPreferenceStore(
        logger: LogWrapperContract,
        encoderDecoder: EncoderDecoderContract,
        keyStoreManager: KeyStoreManagerContract
    ): DataStoreManagerContract {
        // Binds DataStoreManager, built from the encoder and the key store manager contract, as
        // the DataStoreManagerContract that TransactionsManager receives.
        return DataStoreManager(
            logger,
            encoderDecoder,
            keyStoreManager
        )
    }
}
