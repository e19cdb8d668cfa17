/*
 * Builds and holds the object graph of the core feature: a factory checks its two inputs and
 * creates a component that, in its constructor, wires one Provider per binding in a fixed order.
 * Objects the host supplies through CoreFeatureDependencies are reached through small adapter
 * providers that call the matching getter on every request and reject null results. Bindings made
 * by CoreModule are wrapped in DoubleCheck, so each is built once per component and then shared. A
 * single challenge repository and a single metadata storage object are shared across the
 * initializer, the transaction manager, the challenge manager and the use cases.
 */
package com.garsatia.core.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.garsatia.core.CoreFeatureDependencies;
import com.garsatia.core.deviceinfo.DeviceInfoContract;
import com.garsatia.core.domain.ChallengeMessagesComparisonUseCase;
import com.garsatia.core.domain.InformationUseCase;
import com.garsatia.core.initialization.ThreeDSInitializerContract;
import com.garsatia.core.initialization.model.repositories.SdkMetadataRepository_Factory;
import com.garsatia.core.transaction.TransactionsManagerContract;
import com.garsatia.core.transaction.challenge.ChallengeManagerContract;
import com.garsatia.core.transaction.model.repositories.ChallengeRepositoryContract;
import com.garsatia.core.utils.errorshandler.ErrorsHandlerContract;
import com.garsatia.core.utils.storage.DataStoreManagerContract;
import com.garsatia.mockacsserver.facades.ChallengeService;
import com.garsatia.mockacsserver.utility.url.UrlBuilder;
import com.garsatia.sharedtemp.encryption.EncryptionContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.adid.AdIdContract;
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.connectivity.ConnectivityManagerContract;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.coroutines.TimeoutCoroutineWrapperContract;
import com.garsatia.threeDS2.main.common.utils.files.AssetsFilesLoaderContract;
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract;
import com.garsatia.threeDS2.main.common.utils.keystoremanager.KeyStoreManagerContract;
import com.garsatia.threeDS2.main.common.utils.locations.LocationsContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.metadata.KeysLoaderContract;
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerCoreComponent {
  /**
   * Each call hands out a new Factory; the Factory keeps no state, so any instance can create
   * components.
   */
  public static CoreComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CoreComponent.Factory {
    /**
     * Two calls to create give two separate components, each with its own DoubleCheck caches, so
     * no scoped instance is shared between them.
     */
    @Override
    public CoreComponent create(Application context, CoreFeatureDependencies deps) {
      // A null context or null dependencies throws a NullPointerException here, before any
      // provider is wired.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(deps);
      // A new CoreModule is made for every component, so module-made bindings never come from an
      // earlier component.
      return new CoreComponentImpl(new CoreModule(), deps, context);
    }
  }

  public static final class CoreComponentImpl implements CoreComponent {
    /**
     * Kept beyond initialize because getInformationUseCase reads the logger straight from it, not
     * through provideLoggerProvider.
     */
    public final CoreFeatureDependencies coreFeatureDependencies;

    public final CoreComponentImpl coreComponentImpl = this;

    public Provider<LogWrapperContract> provideLoggerProvider;

    public Provider<AssetsFilesLoaderContract> provideAssetsFilesLoaderProvider;

    public Provider<KeysLoaderContract> provideKeyLoaderProvider;

    public Provider<BaseCoroutineContext> provideCoroutineProvider;

    public Provider<EncoderDecoderContract> provideEncoderDecoderProvider;

    public Provider<RetrofitContract> provideJsonRetrofitProvider;

    /**
     * Declared without a type argument, so get() yields Object; the value is only passed on to
     * other factories in this class.
     */
    public Provider providesSdkMetadataClientProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new repository. Its only consumer here is
     * the scoped metadata use case, so in this graph it is built when that use case is first
     * built.
     */
    public Provider sDKMetadataRepositoryProvider;

    public Provider providesRetrieveMetaDataProvider;

    public Provider<RootCheckerNativeContract> provideRootCheckerNativeProvider;

    public Provider<SharedPreferences> providePreferencesProvider;

    /**
     * Scoped, so the initializer and the transactions manager receive the same metadata storage
     * instance.
     */
    public Provider providesAddMetadataToStorageProvider;

    public Provider<ThreeDSInitializerContract> providesThreeDSInitializerProvider;

    public Provider<EncryptionContract> provideRsaEncryptionProvider;

    public Provider<EncryptionContract> provideEcEncryptionProvider;

    public Provider providesDataValidatorProvider;

    public Provider<ChallengeService> provideMockAcsServerFacadeProvider;

    /**
     * Scoped repository shared by the challenge request, error message and comparison use cases
     * and by every InformationUseCase, so they all see one repository per component.
     */
    public Provider<ChallengeRepositoryContract> providesChallengeRepositoryProvider;

    public Provider providesChallengeRequestUseCaseProvider;

    public Provider providesErrorMessageUseCaseProvider;

    public Provider<TimeoutCoroutineWrapperContract> provideTimerProvider;

    public Provider<ErrorsHandlerContract> providesErrorHandlerProvider;

    public Provider<UrlBuilder> provideAcsUrlManagerProvider;

    /**
     * The same scoped instance is returned by getChallengeManager and injected into the
     * transactions manager.
     */
    public Provider<ChallengeManagerContract> providesChallengeManagerProvider;

    public Provider<IntentManagerContract> provideIntentManagerProvider;

    public Provider<KeyStoreManagerContract> provideKeyStoreManagerProvider;

    public Provider<DataStoreManagerContract> providesUserPreferenceStoreProvider;

    public Provider<TransactionsManagerContract> providesTransactionsManagerProvider;

    public Provider<ApplicationProvider> provideAppProvider;

    public Provider<AdIdContract> provideAdIdManagerProvider;

    public Provider<LocationsContract> provideLocationsManagerProvider;

    public Provider<RootCheckerContract> provideRootCheckerProvider;

    public Provider providesSecurityContractProvider;

    public Provider<ConnectivityManagerContract> provideConnectivityManagerProvider;

    public Provider providesPermissionsManagerProvider;

    public Provider<DeviceInfoContract> providesDeviceInfoProvider;

    public Provider<ChallengeMessagesComparisonUseCase> providesChallengeMessageComparisonUseCaseProvider;

    /**
     * The dependencies are stored before initialize runs; because initialize runs inside the
     * constructor, every provider field is set by the time the component is returned.
     */
    public CoreComponentImpl(CoreModule coreModuleParam, CoreFeatureDependencies coreFeatureDependenciesParam,
        Application context) {
      this.coreFeatureDependencies = coreFeatureDependenciesParam;
      initialize(coreModuleParam, coreFeatureDependenciesParam, context);
    }

    /**
     * The first call builds the initializer and, through it, the metadata use case, the SDK
     * metadata client, the repository and the metadata storage. Later calls return that same
     * initializer.
     */
    @Override
    public ThreeDSInitializerContract getThreeDSInitializer() {
      return providesThreeDSInitializerProvider.get();
    }

    /**
     * The first call also builds the challenge manager and the user preference store if they do
     * not exist yet, because the transactions manager needs them.
     */
    @Override
    public TransactionsManagerContract getTransactionsManager() {
      return providesTransactionsManagerProvider.get();
    }

    /**
     * The first call pulls the app provider, ad id, locations, connectivity and root checker
     * objects from the host once, through the scoped security and permissions bindings.
     */
    @Override
    public DeviceInfoContract getDeviceInfo() {
      return providesDeviceInfoProvider.get();
    }

    /**
     * Returns the instance the transactions manager holds, whichever of the two is asked for
     * first.
     */
    @Override
    public ChallengeManagerContract getChallengeManager() {
      return providesChallengeManagerProvider.get();
    }

    /**
     * Not scoped: every call builds a new InformationUseCase, while all of them share the one
     * scoped challenge repository. A null logger from the host throws a NullPointerException here.
     */
    @Override
    public InformationUseCase getInformationUseCase() {
      return new InformationUseCase(Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getLogger()), providesChallengeRepositoryProvider.get());
    }

    /**
     * Uses the same scoped challenge repository as the request and error message use cases.
     */
    @Override
    public ChallengeMessagesComparisonUseCase getChallengeMessagesComparisonUseCase() {
      return providesChallengeMessageComparisonUseCaseProvider.get();
    }

    @Override
    public ErrorsHandlerContract getErrorsHandler() {
      return providesErrorHandlerProvider.get();
    }

    /**
     * Built from the logger, the encoder-decoder and the host's key store manager; the same
     * instance is injected into the transactions manager.
     */
    @Override
    public DataStoreManagerContract getDataStoreManager() {
      return providesUserPreferenceStoreProvider.get();
    }

    // Wires the provider graph; scoped bindings are wrapped in DoubleCheck.
    public final void initialize(final CoreModule coreModuleParam,
        final CoreFeatureDependencies coreFeatureDependenciesParam, final Application context) {
      // Order matters: each factory captures the provider fields it is given at the moment it is
      // created, so every provider must be assigned before the line that passes it on. Moving a
      // line above its inputs would pass null.
      this.provideLoggerProvider = new LogWrapperProvider(coreFeatureDependenciesParam);
      this.provideAssetsFilesLoaderProvider = new AssetsFilesLoaderProvider(coreFeatureDependenciesParam);
      this.provideKeyLoaderProvider = new KeysLoaderProvider(coreFeatureDependenciesParam);
      this.provideCoroutineProvider = new CoroutineContextProvider(coreFeatureDependenciesParam);
      this.provideEncoderDecoderProvider = new EncoderDecoderProvider(coreFeatureDependenciesParam);
      this.provideJsonRetrofitProvider = new RetrofitProvider(coreFeatureDependenciesParam);
      // DoubleCheck caches the first instance that get() creates and returns it on every later
      // call, which makes this client one per component.
      this.providesSdkMetadataClientProvider = DoubleCheck.provider(CoreModule_ProvidesSdkMetadataClientFactory.create(coreModuleParam, provideJsonRetrofitProvider, provideLoggerProvider));
      // Left unscoped, unlike its neighbours, so it adds no cache of its own.
      this.sDKMetadataRepositoryProvider = SdkMetadataRepository_Factory.create(provideLoggerProvider, providesSdkMetadataClientProvider);
      // The metadata use case depends on the repository provider, and the repository depends on
      // the client, so these three lines must stay in this order.
      this.providesRetrieveMetaDataProvider = DoubleCheck.provider(CoreModule_ProvidesMetadataUseCaseFactory.create(coreModuleParam, provideLoggerProvider, sDKMetadataRepositoryProvider));
      this.provideRootCheckerNativeProvider = new RootCheckerNativeProvider(coreFeatureDependenciesParam);
      this.providePreferencesProvider = new SharedPreferencesProvider(coreFeatureDependenciesParam);
      this.providesAddMetadataToStorageProvider = DoubleCheck.provider(CoreModule_ProvidesCardSchemesMetadataStorageFactory.create(coreModuleParam, provideLoggerProvider, provideEncoderDecoderProvider, providePreferencesProvider));
      // Takes eight inputs, all assigned above. Changing this binding's inputs means keeping the
      // matching field assignments earlier in this method.
      this.providesThreeDSInitializerProvider = DoubleCheck.provider(CoreModule_ProvidesThreeDSInitializerFactory.create(coreModuleParam, provideLoggerProvider, provideAssetsFilesLoaderProvider, provideKeyLoaderProvider, provideCoroutineProvider, provideEncoderDecoderProvider, providesRetrieveMetaDataProvider, provideRootCheckerNativeProvider, providesAddMetadataToStorageProvider));
      this.provideRsaEncryptionProvider = new RsaEncryptionProvider(coreFeatureDependenciesParam);
      this.provideEcEncryptionProvider = new EcEncryptionProvider(coreFeatureDependenciesParam);
      this.providesDataValidatorProvider = DoubleCheck.provider(CoreModule_ProvidesDataValidatorFactory.create(coreModuleParam, provideLoggerProvider));
      this.provideMockAcsServerFacadeProvider = new MockAcsServerFacadeProvider(coreFeatureDependenciesParam);
      // The challenge repository is reached through the host's ChallengeService, so the host
      // getter is called only when this scoped repository is first built.
      this.providesChallengeRepositoryProvider = DoubleCheck.provider(CoreModule_ProvidesChallengeRepositoryFactory.create(coreModuleParam, provideLoggerProvider, provideMockAcsServerFacadeProvider));
      this.providesChallengeRequestUseCaseProvider = DoubleCheck.provider(CoreModule_ProvidesChallengeRequestUseCaseFactory.create(coreModuleParam, provideLoggerProvider, providesChallengeRepositoryProvider));
      this.providesErrorMessageUseCaseProvider = DoubleCheck.provider(CoreModule_ProvidesErrorMessageUseCaseFactory.create(coreModuleParam, provideLoggerProvider, providesChallengeRepositoryProvider));
      this.provideTimerProvider = new TimeoutProvider(coreFeatureDependenciesParam);
      this.providesErrorHandlerProvider = DoubleCheck.provider(CoreModule_ProvidesErrorHandlerFactory.create(coreModuleParam, provideLoggerProvider));
      this.provideAcsUrlManagerProvider = new AcsUrlManagerProvider(coreFeatureDependenciesParam);
      // Needs thirteen inputs, including both encryption providers, the two challenge use cases,
      // the timer and the URL builder, all of which are assigned above.
      this.providesChallengeManagerProvider = DoubleCheck.provider(CoreModule_ProvidesChallengeManagerFactory.create(coreModuleParam, provideLoggerProvider, provideRsaEncryptionProvider, provideEcEncryptionProvider, provideEncoderDecoderProvider, provideCoroutineProvider, providePreferencesProvider, providesDataValidatorProvider, providesChallengeRequestUseCaseProvider, providesErrorMessageUseCaseProvider, provideTimerProvider, providesErrorHandlerProvider, provideAcsUrlManagerProvider));
      this.provideIntentManagerProvider = new IntentManagerProvider(coreFeatureDependenciesParam);
      this.provideKeyStoreManagerProvider = new KeyStoreManagerProvider(coreFeatureDependenciesParam);
      this.providesUserPreferenceStoreProvider = DoubleCheck.provider(CoreModule_ProvidesUserPreferenceStoreFactory.create(coreModuleParam, provideLoggerProvider, provideEncoderDecoderProvider, provideKeyStoreManagerProvider));
      // Depends on the challenge manager and the user preference store, so both must be wired
      // before this line.
      this.providesTransactionsManagerProvider = DoubleCheck.provider(CoreModule_ProvidesTransactionsManagerFactory.create(coreModuleParam, provideLoggerProvider, provideRsaEncryptionProvider, provideEcEncryptionProvider, providesChallengeManagerProvider, provideCoroutineProvider, provideEncoderDecoderProvider, provideIntentManagerProvider, providePreferencesProvider, providesUserPreferenceStoreProvider, providesAddMetadataToStorageProvider));
      this.provideAppProvider = new AppProviderProvider(coreFeatureDependenciesParam);
      this.provideAdIdManagerProvider = new AdIdProvider(coreFeatureDependenciesParam);
      this.provideLocationsManagerProvider = new LocationsProvider(coreFeatureDependenciesParam);
      this.provideRootCheckerProvider = new RootCheckerProvider(coreFeatureDependenciesParam);
      // The security object is scoped and is then handed to device info, so both share one
      // security check object.
      this.providesSecurityContractProvider = DoubleCheck.provider(CoreModule_ProvidesSecurityContractFactory.create(coreModuleParam, provideAppProvider, provideLoggerProvider, providePreferencesProvider, provideRootCheckerProvider));
      this.provideConnectivityManagerProvider = new ConnectivityManagerProvider(coreFeatureDependenciesParam);
      // Takes only the module and no other providers, so it could be placed anywhere before the
      // device info line that uses it.
      this.providesPermissionsManagerProvider = DoubleCheck.provider(CoreModule_ProvidesPermissionsManagerFactory.create(coreModuleParam));
      this.providesDeviceInfoProvider = DoubleCheck.provider(CoreModule_ProvidesDeviceInfoFactory.create(coreModuleParam, provideAppProvider, provideLoggerProvider, provideAdIdManagerProvider, provideEncoderDecoderProvider, provideLocationsManagerProvider, providesSecurityContractProvider, providePreferencesProvider, provideCoroutineProvider, provideConnectivityManagerProvider, providesPermissionsManagerProvider));
      // Assigned last because nothing else in this method reads it; it only needs the logger and
      // the challenge repository.
      this.providesChallengeMessageComparisonUseCaseProvider = DoubleCheck.provider(CoreModule_ProvidesChallengeMessageComparisonUseCaseFactory.create(coreModuleParam, provideLoggerProvider, providesChallengeRepositoryProvider));
    }

    /**
     * Each get() asks the host for the logger again, with no caching here; nearly every module
     * binding and getInformationUseCase depend on it.
     */
    public static final class LogWrapperProvider implements Provider<LogWrapperContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public LogWrapperProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public LogWrapperContract get() {
        // Preconditions.checkNotNullFromComponent throws a NullPointerException when the host
        // returns null, so a missing logger fails at the first binding that needs it.
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getLogger());
      }
    }

    /**
     * Its only consumer here is the scoped initializer, so in practice the host getter is called
     * once per component.
     */
    public static final class AssetsFilesLoaderProvider implements Provider<AssetsFilesLoaderContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public AssetsFilesLoaderProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public AssetsFilesLoaderContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getAssetsFilesLoader());
      }
    }

    /**
     * Its only consumer here is the initializer; a null keys loader from the host throws when the
     * initializer is first built.
     */
    public static final class KeysLoaderProvider implements Provider<KeysLoaderContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public KeysLoaderProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public KeysLoaderContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getKeysLoader());
      }
    }

    /**
     * Passed to the initializer, the challenge manager, the transactions manager and device info;
     * each of them gets whatever the host's getter returns at the time it is built.
     */
    public static final class CoroutineContextProvider implements Provider<BaseCoroutineContext> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public CoroutineContextProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public BaseCoroutineContext get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * The most widely shared host object here, going to the initializer, the metadata storage, the
     * challenge manager, the user preference store, the transactions manager and device info.
     */
    public static final class EncoderDecoderProvider implements Provider<EncoderDecoderContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public EncoderDecoderProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public EncoderDecoderContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getEncoderDecoder());
      }
    }

    /**
     * Its only consumer here is the scoped SDK metadata client, so the host's Retrofit wrapper is
     * read when that client is first built.
     */
    public static final class RetrofitProvider implements Provider<RetrofitContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public RetrofitProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public RetrofitContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getJsonRetrofit());
      }
    }

    /**
     * Its only consumer here is the initializer, kept apart from the RootCheckerContract used by
     * the security binding.
     */
    public static final class RootCheckerNativeProvider implements Provider<RootCheckerNativeContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public RootCheckerNativeProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public RootCheckerNativeContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getRootCheckerNative());
      }
    }

    /**
     * Preferences go to the metadata storage, the challenge manager, the transactions manager, the
     * security object and device info; whether they share one file depends on what the host
     * returns.
     */
    public static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public SharedPreferencesProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getPreferences());
      }
    }

    /**
     * Both this and EcEncryptionProvider yield EncryptionContract, so the two are kept apart only
     * by which field a factory receives; swapping the fields in a factory call would swap the
     * algorithms.
     */
    public static final class RsaEncryptionProvider implements Provider<EncryptionContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public RsaEncryptionProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public EncryptionContract get() {
        // Reads the host's RSA encryption getter; passed to the challenge manager and the
        // transactions manager together with the EC provider.
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getRsaEncryption());
      }
    }

    /**
     * Holds the EC counterpart of the RSA provider above; the same two bindings consume it.
     */
    public static final class EcEncryptionProvider implements Provider<EncryptionContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public EcEncryptionProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public EncryptionContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getEcEncryption());
      }
    }

    /**
     * Provides the ChallengeService behind the challenge repository, which is its only consumer
     * here.
     */
    public static final class MockAcsServerFacadeProvider implements Provider<ChallengeService> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public MockAcsServerFacadeProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public ChallengeService get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getMockAcsServerFacade());
      }
    }

    /**
     * Its only consumer here is the challenge manager, which is scoped, so the timer wrapper is
     * fetched once per component.
     */
    public static final class TimeoutProvider implements Provider<TimeoutCoroutineWrapperContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public TimeoutProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public TimeoutCoroutineWrapperContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getTimer());
      }
    }

    /**
     * Provides the URL builder that goes into the challenge manager; it is not used anywhere else
     * in this graph.
     */
    public static final class AcsUrlManagerProvider implements Provider<UrlBuilder> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public AcsUrlManagerProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public UrlBuilder get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getAcsUrlManager());
      }
    }

    /**
     * Its only consumer here is the transactions manager.
     */
    public static final class IntentManagerProvider implements Provider<IntentManagerContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public IntentManagerProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public IntentManagerContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getIntentManager());
      }
    }

    /**
     * Its only consumer here is the user preference store; a null key store manager throws when
     * that store is first built.
     */
    public static final class KeyStoreManagerProvider implements Provider<KeyStoreManagerContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public KeyStoreManagerProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public KeyStoreManagerContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getKeyStoreManager());
      }
    }

    /**
     * Goes to both the security object and device info, so a null from the host fails whichever of
     * them is built first.
     */
    public static final class AppProviderProvider implements Provider<ApplicationProvider> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public AppProviderProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public ApplicationProvider get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getAppProvider());
      }
    }

    /**
     * Its only consumer here is device info; it is read from the host when getDeviceInfo is first
     * called.
     */
    public static final class AdIdProvider implements Provider<AdIdContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public AdIdProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public AdIdContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getAdIdManager());
      }
    }

    /**
     * Its only consumer here is device info, like the ad id provider.
     */
    public static final class LocationsProvider implements Provider<LocationsContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public LocationsProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public LocationsContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getLocationsManager());
      }
    }

    /**
     * Its only consumer here is the scoped security object, which in turn feeds device info.
     */
    public static final class RootCheckerProvider implements Provider<RootCheckerContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public RootCheckerProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public RootCheckerContract get() {
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getRootChecker());
      }
    }

    /**
     * Its only consumer here is device info; it is the last host object read when device info is
     * first built.
     */
    public static final class ConnectivityManagerProvider implements Provider<ConnectivityManagerContract> {
      public final CoreFeatureDependencies coreFeatureDependencies;

      public ConnectivityManagerProvider(CoreFeatureDependencies coreFeatureDependenciesParam) {
        this.coreFeatureDependencies = coreFeatureDependenciesParam;
      }

      @Override
      public ConnectivityManagerContract get() {
        // A null connectivity manager from the host throws a NullPointerException at that first
        // device info build, not when the component is created.
        return Preconditions.checkNotNullFromComponent(coreFeatureDependencies.getConnectivityManager());
      }
    }
  }
}
