/*
 * Builds and holds the shared object graph for the common feature: loggers, state storage, device
 * and root checks, key storage, coroutine helpers and a networking stack. The nested factory
 * null-checks an Application and a CommonFeatureDependencies, then builds a component with new
 * CommonModule and NetworkModule instances. The component's constructor wires providers in
 * dependency order. Each getter then pulls from a provider, so most objects are created lazily on
 * first request and reused afterwards. The two Retrofit getters are the exception: they build
 * their result on each call from the single shared OkHttpClient.
 */
package com.garsatia.threeDS2.main.common.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.garsatia.threeDS2.main.common.CommonFeatureDependencies;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvideAdIdManagerFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvideAssetsFilesLoaderFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvideConnectivityManagerFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvideEncryptedSharedPreferencesFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvideKeyStoreManagerFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvideKeysLoaderFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvideLocationsManagerFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvideLogWrapperFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvideMutableSharedStateFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvideTimeOutCoroutineWrapperFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvideXmlParserFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvidesContextCoroutineProviderFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvidesIntentManagerFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvidesLifeCycleObserverFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvidesRandomNumbersGeneraotrFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvidesRootCheckerFactory;
import com.garsatia.threeDS2.main.common.di.modules.CommonModule_ProvidesRootCheckerNativeFactory;
import com.garsatia.threeDS2.main.common.di.modules.NetworkModule;
import com.garsatia.threeDS2.main.common.di.modules.NetworkModule_ProvidesHandshakeInterceptorFactory;
import com.garsatia.threeDS2.main.common.di.modules.NetworkModule_ProvidesHeaderInterceptorFactory;
import com.garsatia.threeDS2.main.common.di.modules.NetworkModule_ProvidesKotlinOkHttpCacheFactory;
import com.garsatia.threeDS2.main.common.di.modules.NetworkModule_ProvidesKotlinOkHttpClientFactory;
import com.garsatia.threeDS2.main.common.di.modules.NetworkModule_ProvidesKotlinRetrofitFactory;
import com.garsatia.threeDS2.main.common.di.modules.NetworkModule_ProvidesKotlinRetrofitJoseFactory;
import com.garsatia.threeDS2.main.common.utils.adid.AdIdContract;
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.connectivity.ConnectivityManagerContract;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.coroutines.TimeoutCoroutineWrapperContract;
import com.garsatia.threeDS2.main.common.utils.files.AssetsFilesLoaderContract;
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract;
import com.garsatia.threeDS2.main.common.utils.keystoremanager.KeyStoreManagerContract;
import com.garsatia.threeDS2.main.common.utils.lifecycleObserver.LifeCycleObserverContract;
import com.garsatia.threeDS2.main.common.utils.locations.LocationsContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.metadata.KeysLoaderContract;
import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.StateStorageContract;
import com.garsatia.threeDS2.main.common.utils.parsers.XmlParserContract;
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract;
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCommonComponent {
  // Entry point for callers; each call returns a new factory, and the factory holds no state, so
  // instances are interchangeable.
  public static CommonComponent.Factory factory() {
    return new CommonComponentFactory();
  }

  public static final class CommonComponentFactory implements CommonComponent.Factory {
    @Override
    public CommonComponent create(Application application,
        CommonFeatureDependencies commonFeatureDependencies) {
      // Both arguments are checked here, so a null surfaces immediately as a NullPointerException
      // rather than later inside a provider.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(commonFeatureDependencies);
      // Each create call gets fresh modules and a fresh component, so two calls produce two
      // independent graphs whose memoized objects are not shared.
      return new CommonComponentImpl(new CommonModule(), new NetworkModule(),
          commonFeatureDependencies, application);
    }
  }

  // Every public getter casts the result of a raw Provider to the declared contract type; the
  // casts hold only because each field is assigned the matching module factory in initialize.
  public static final class CommonComponentImpl implements CommonComponent {
    /**
     * Kept after construction because the two Retrofit getters call the network module on every
     * request; the CommonModule is only needed during initialize and is not stored.
     */
    public final NetworkModule networkModule;

    public final CommonComponentImpl self = this;

    /**
     * Raw Provider fields are filled once by initialize; until then they are null, so nothing may
     * call a getter from inside construction.
     */
    public Provider application;

    public Provider preferences;

    public Provider applicationProvider;

    public Provider intentManager;

    public Provider randomNumbersGenerator;

    public Provider okHttpCache;

    public Provider logWrapper;

    public Provider rootCheckerNative;

    public Provider coroutineContext;

    public Provider headerInterceptor;

    public Provider mutableSharedState;

    public Provider lifeCycleObserver;

    public Provider keysLoader;

    public Provider assetsFilesLoader;

    public Provider adIdManager;

    public Provider locationsManager;

    public Provider rootChecker;

    public Provider timeoutCoroutineWrapper;

    public Provider xmlParser;

    public Provider connectivityManager;

    public Provider keyStoreManager;

    public Provider handshakeInterceptor;

    public Provider okHttpClient;

    /**
     * The module arguments are stored or consumed before initialize runs, so the Retrofit getters
     * can rely on networkModule being set.
     */
    public CommonComponentImpl(CommonModule commonModuleParam,
        NetworkModule networkModuleParam, CommonFeatureDependencies commonFeatureDependencies,
        Application applicationParam) {
      this.networkModule = networkModuleParam;

      initialize(commonModuleParam, networkModuleParam, commonFeatureDependencies, applicationParam);
    }

    /**
     * Order matters because each factory captures the current value of the provider fields passed
     * to it; a field read before its assignment would hand the factory a null provider. For
     * example, logWrapper is set first because lifeCycleObserver, keysLoader and most later
     * entries take it, and okHttpClient comes last because it needs the cache, both interceptors,
     * the logger and the timeout wrapper.
     */
    public final void initialize(final CommonModule commonModuleParam,
        final NetworkModule networkModuleParam,
        final CommonFeatureDependencies commonFeatureDependencies,
        final Application applicationParam) {
      // DoubleCheck memoizes with thread-safe lazy initialization: the module method runs on the
      // first get() and every later get() returns that same instance.
      this.logWrapper = DoubleCheck.provider(CommonModule_ProvideLogWrapperFactory.create(commonModuleParam));

      this.mutableSharedState = DoubleCheck.provider(CommonModule_ProvideMutableSharedStateFactory.create(commonModuleParam));

      this.lifeCycleObserver = DoubleCheck.provider(CommonModule_ProvidesLifeCycleObserverFactory.create(commonModuleParam, logWrapper));

      this.keysLoader = DoubleCheck.provider(CommonModule_ProvideKeysLoaderFactory.create(commonModuleParam, logWrapper));

      // Wraps the Application passed to the factory as a provider that always returns that exact
      // object; it is not memoized because there is nothing to create.
      this.application = InstanceFactory.create(applicationParam);

      // The assets loader, the encrypted preferences and the HTTP cache read the Application
      // passed to the factory, whereas the ad id, locations, root and connectivity entries go
      // through applicationProvider from the feature dependencies.
      this.assetsFilesLoader = DoubleCheck.provider(CommonModule_ProvideAssetsFilesLoaderFactory.create(commonModuleParam, application, logWrapper));

      // Not wrapped in DoubleCheck, so every get() asks the feature dependencies again for their
      // app provider.
      this.applicationProvider = new ApplicationProviderDelegate(commonFeatureDependencies);

      this.adIdManager = DoubleCheck.provider(CommonModule_ProvideAdIdManagerFactory.create(commonModuleParam, logWrapper, applicationProvider));

      this.locationsManager = DoubleCheck.provider(CommonModule_ProvideLocationsManagerFactory.create(commonModuleParam, applicationProvider, logWrapper));

      this.preferences = DoubleCheck.provider(CommonModule_ProvideEncryptedSharedPreferencesFactory.create(commonModuleParam, application));

      this.intentManager = DoubleCheck.provider(CommonModule_ProvidesIntentManagerFactory.create(commonModuleParam));

      this.rootCheckerNative = DoubleCheck.provider(CommonModule_ProvidesRootCheckerNativeFactory.create(commonModuleParam, logWrapper));

      // Depends on rootCheckerNative and intentManager, which must already be assigned above; the
      // same native checker instance is shared with keyStoreManager.
      this.rootChecker = DoubleCheck.provider(CommonModule_ProvidesRootCheckerFactory.create(commonModuleParam, logWrapper, applicationProvider, intentManager, rootCheckerNative));

      this.coroutineContext = DoubleCheck.provider(CommonModule_ProvidesContextCoroutineProviderFactory.create(commonModuleParam));

      this.timeoutCoroutineWrapper = DoubleCheck.provider(CommonModule_ProvideTimeOutCoroutineWrapperFactory.create(commonModuleParam, logWrapper, coroutineContext));

      this.xmlParser = DoubleCheck.provider(CommonModule_ProvideXmlParserFactory.create(commonModuleParam));

      this.connectivityManager = DoubleCheck.provider(CommonModule_ProvideConnectivityManagerFactory.create(commonModuleParam, applicationProvider, logWrapper));

      this.randomNumbersGenerator = DoubleCheck.provider(CommonModule_ProvidesRandomNumbersGeneraotrFactory.create(commonModuleParam));

      // Receives the memoized random number generator and native root checker, so the key store
      // manager and any caller of the matching getters see the same instances.
      this.keyStoreManager = DoubleCheck.provider(CommonModule_ProvideKeyStoreManagerFactory.create(commonModuleParam, logWrapper, rootCheckerNative, randomNumbersGenerator));

      // The HTTP cache is built from the Application and shared by the single OkHttpClient below.
      this.okHttpCache = DoubleCheck.provider(NetworkModule_ProvidesKotlinOkHttpCacheFactory.create(networkModuleParam, application));

      this.headerInterceptor = DoubleCheck.provider(NetworkModule_ProvidesHeaderInterceptorFactory.create(networkModuleParam));

      this.handshakeInterceptor = DoubleCheck.provider(NetworkModule_ProvidesHandshakeInterceptorFactory.create(networkModuleParam));

      // One client is memoized for the whole component; both Retrofit getters reuse it, so they
      // share its cache, interceptors and timeouts.
      this.okHttpClient = DoubleCheck.provider(NetworkModule_ProvidesKotlinOkHttpClientFactory.create(networkModuleParam, okHttpCache, headerInterceptor, handshakeInterceptor, logWrapper, timeoutCoroutineWrapper));
    }

    /**
     * The first call creates the logger through the module; later calls return the cached
     * instance.
     */
    @Override
    public LogWrapperContract getLogger() {
      return (LogWrapperContract) logWrapper.get();
    }

    @Override
    public StateStorageContract getState() {
      return (StateStorageContract) mutableSharedState.get();
    }

    @Override
    public LifeCycleObserverContract getLifeCycleObserver() {
      return (LifeCycleObserverContract) lifeCycleObserver.get();
    }

    @Override
    public KeysLoaderContract getKeysLoader() {
      return (KeysLoaderContract) keysLoader.get();
    }

    @Override
    public AssetsFilesLoaderContract getAssetsFilesLoader() {
      return (AssetsFilesLoaderContract) assetsFilesLoader.get();
    }

    @Override
    public AdIdContract getAdIdManager() {
      return (AdIdContract) adIdManager.get();
    }

    @Override
    public LocationsContract getLocationsManager() {
      return (LocationsContract) locationsManager.get();
    }

    /**
     * Triggers creation of the encrypted preferences on first use, so any failure in building them
     * appears at this call rather than at component creation.
     */
    @Override
    public SharedPreferences getPreferences() {
      return (SharedPreferences) preferences.get();
    }

    /**
     * Calling this first also creates the logger, intent manager and native checker it depends on,
     * if they do not yet exist.
     */
    @Override
    public RootCheckerContract getRootChecker() {
      return (RootCheckerContract) rootChecker.get();
    }

    @Override
    public RootCheckerNativeContract getRootCheckerNative() {
      return (RootCheckerNativeContract) rootCheckerNative.get();
    }

    @Override
    public IntentManagerContract getIntentManager() {
      return (IntentManagerContract) intentManager.get();
    }

    /**
     * Getting the timer also creates the coroutine context it was wired with; getCoroutineContext
     * later returns that same context.
     */
    @Override
    public TimeoutCoroutineWrapperContract getTimer() {
      return (TimeoutCoroutineWrapperContract) timeoutCoroutineWrapper.get();
    }

    @Override
    public BaseCoroutineContext getCoroutineContext() {
      return (BaseCoroutineContext) coroutineContext.get();
    }

    @Override
    public XmlParserContract getXmlParser() {
      return (XmlParserContract) xmlParser.get();
    }

    @Override
    public ConnectivityManagerContract getConnectivityManager() {
      return (ConnectivityManagerContract) connectivityManager.get();
    }

    @Override
    public RandomNumberGeneratorContract getRandomNumbersGenerator() {
      return (RandomNumberGeneratorContract) randomNumbersGenerator.get();
    }

    @Override
    public KeyStoreManagerContract getKeyStoreManager() {
      return (KeyStoreManagerContract) keyStoreManager.get();
    }

    /**
     * No memoization here: the module method runs on each call with the shared OkHttpClient, so
     * repeated calls may return distinct Retrofit wrappers that still share one client.
     */
    @Override
    public RetrofitContract getJsonRetrofit() {
      return NetworkModule_ProvidesKotlinRetrofitFactory.providesKotlinRetrofit(networkModule, (OkHttpClient) okHttpClient.get());
    }

    /**
     * Same pattern as getJsonRetrofit but via the module's Jose-specific method; the first call of
     * either getter creates the OkHttpClient and its dependencies.
     */
    @Override
    public RetrofitContract getJoseRetrofit() {
      return NetworkModule_ProvidesKotlinRetrofitJoseFactory.providesKotlinRetrofitJose(networkModule, (OkHttpClient) okHttpClient.get());
    }

    /**
     * Adapts the feature dependencies' app provider into a Provider so module factories can
     * consume it like the other fields.
     */
    public static final class ApplicationProviderDelegate implements Provider {
      public final CommonFeatureDependencies commonFeatureDependencies;

      public ApplicationProviderDelegate(CommonFeatureDependencies commonFeatureDependencies) {
        this.commonFeatureDependencies = commonFeatureDependencies;
      }

      public ApplicationProvider getApplicationProvider() {
        // If the dependencies return null, this throws a NullPointerException naming the component
        // method instead of passing null into a module factory.
        return (ApplicationProvider) Preconditions.checkNotNullFromComponent(commonFeatureDependencies.getAppProvider());
      }

      @Override
      public Object get() {
        return getApplicationProvider();
      }
    }
  }
}
