/*
 * Builds the mock ACS server component from an Application and a MockAcsServerDependencies object.
 * factory returns a Factory whose create checks both arguments and makes a component with a new
 * MockAcsServerModule. The component connects small providers, each reading one service from the
 * dependencies object, to the three module factories. It wraps those three factories in
 * DoubleCheck, so the API client, challenge service and URL builder are each built at most once
 * per component. The two public getters return those cached objects.
 */
package com.garsatia.mockacsserver.di;

import android.app.Application;

import com.garsatia.mockacsserver.MockAcsServerDependencies;
import com.garsatia.mockacsserver.facades.ChallengeService;
import com.garsatia.mockacsserver.utility.url.UrlBuilder;
import com.garsatia.sharedtemp.encryption.EncryptionContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient;
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class DaggerMockAcsServerComponent {
  /**
   * Each call returns a new factory, and the factory holds no state.
   */
  public static MockAcsServerComponent.Factory factory() {
    return new MockAcsServerComponentFactoryImpl();
  }

  public static final class MockAcsServerComponentFactoryImpl implements MockAcsServerComponent.Factory {
    @Override
    public MockAcsServerComponent create(Application application,
        MockAcsServerDependencies depends) {
      // Both checks run before any object is built, so a null argument fails with
      // NullPointerException here rather than later inside a provider.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(depends);
      // Each component gets its own module, so two components never share the objects cached in
      // their DoubleCheck providers.
      return new MockAcsServerComponentImpl(new MockAcsServerModule(), depends, application);
    }
  }

  public static final class MockAcsServerComponentImpl implements MockAcsServerComponent {
    public final MockAcsServerComponentImpl mockAcsServerComponentImpl = this;

    public Provider<LogWrapperContract> loggerProvider;

    public Provider<BaseCoroutineContext> coroutineContextProvider;

    public Provider<EncryptionContract> rsaEncryptionProvider;

    public Provider<EncryptionContract> ecEncryptionProvider;

    public Provider<EncoderDecoderContract> encoderDecoderProvider;

    public Provider<RetrofitContract> retrofitProvider;

    public Provider<ApiClient> apiClientProvider;

    public Provider<ChallengeService> facadeProvider;

    public Provider<ApplicationProvider> applicationProviderProvider;

    public Provider<RootCheckerNativeContract> rootCheckerProvider;

    public Provider<UrlBuilder> acsUrlManagerProvider;

    public MockAcsServerComponentImpl(MockAcsServerModule mockAcsServerModuleParam,
        MockAcsServerDependencies depends, Application applicationParam) {

      initialize(mockAcsServerModuleParam, depends, applicationParam);
    }

    /**
     * Order matters because each factory stores the provider references it is given when it is
     * created. If the API client line moved below the facade line, the facade factory would
     * receive a null apiClientProvider and fail on its first get.
     */
    public final void initialize(final MockAcsServerModule mockAcsServerModuleParam,
        final MockAcsServerDependencies depends, final Application applicationParam) {
      this.loggerProvider = new LoggerProvider(depends);
      this.coroutineContextProvider = new CoroutineContextProvider(depends);
      this.rsaEncryptionProvider = new RsaEncryptionProvider(depends);
      this.ecEncryptionProvider = new EcEncryptionProvider(depends);
      this.encoderDecoderProvider = new EncoderDecoderProvider(depends);
      this.retrofitProvider = new RetrofitProvider(depends);
      // DoubleCheck keeps the first result, so the facade and any later caller see the same API
      // client for the life of the component.
      this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(mockAcsServerModuleParam, retrofitProvider, loggerProvider));
      // Creating this wrapper builds nothing yet; the facade and its cached API client are made on
      // the first getMockAcsServerFacade call.
      this.facadeProvider = DoubleCheck.provider(MockAcsServerFacadeFactory.create(mockAcsServerModuleParam, loggerProvider, coroutineContextProvider, rsaEncryptionProvider, ecEncryptionProvider, encoderDecoderProvider, apiClientProvider));
      this.applicationProviderProvider = new ApplicationProviderProvider(depends);
      this.rootCheckerProvider = new RootCheckerProvider(depends);
      this.acsUrlManagerProvider = DoubleCheck.provider(AcsUrlManagerFactory.create(mockAcsServerModuleParam, applicationProviderProvider, rootCheckerProvider));
    }

    @Override
    public ChallengeService getMockAcsServerFacade() {
      // The first call resolves the logger, coroutine context, both encryptions, the
      // encoder-decoder and the API client, then builds the facade. Later calls return that same
      // object.
      return facadeProvider.get();
    }

    @Override
    public UrlBuilder getAcsUrlManager() {
      return acsUrlManagerProvider.get();
    }

    /**
     * Not cached: each get calls depends.getLogger again and throws NullPointerException if it
     * returns null. Every depends-backed provider below behaves the same way with its own getter.
     */
    public static final class LoggerProvider implements Provider<LogWrapperContract> {
      public final MockAcsServerDependencies depends;

      public LoggerProvider(MockAcsServerDependencies depends) {
        this.depends = depends;
      }

      @Override
      public LogWrapperContract get() {
        return Preconditions.checkNotNullFromComponent(depends.getLogger());
      }
    }

    public static final class CoroutineContextProvider implements Provider<BaseCoroutineContext> {
      public final MockAcsServerDependencies depends;

      public CoroutineContextProvider(MockAcsServerDependencies depends) {
        this.depends = depends;
      }

      @Override
      public BaseCoroutineContext get() {
        return Preconditions.checkNotNullFromComponent(depends.getCoroutineContextProvider());
      }
    }

    /**
     * The RSA and EC providers share a type and differ only in which getter they call. The facade
     * factory keeps them apart only by argument position.
     */
    public static final class RsaEncryptionProvider implements Provider<EncryptionContract> {
      public final MockAcsServerDependencies depends;

      public RsaEncryptionProvider(MockAcsServerDependencies depends) {
        this.depends = depends;
      }

      @Override
      public EncryptionContract get() {
        return Preconditions.checkNotNullFromComponent(depends.getRsaEncryption());
      }
    }

    public static final class EcEncryptionProvider implements Provider<EncryptionContract> {
      public final MockAcsServerDependencies depends;

      public EcEncryptionProvider(MockAcsServerDependencies depends) {
        this.depends = depends;
      }

      @Override
      public EncryptionContract get() {
        return Preconditions.checkNotNullFromComponent(depends.getEcEncryption());
      }
    }

    public static final class EncoderDecoderProvider implements Provider<EncoderDecoderContract> {
      public final MockAcsServerDependencies depends;

      public EncoderDecoderProvider(MockAcsServerDependencies depends) {
        this.depends = depends;
      }

      @Override
      public EncoderDecoderContract get() {
        return Preconditions.checkNotNullFromComponent(depends.getEncoderDecoder());
      }
    }

    public static final class RetrofitProvider implements Provider<RetrofitContract> {
      public final MockAcsServerDependencies depends;

      public RetrofitProvider(MockAcsServerDependencies depends) {
        this.depends = depends;
      }

      @Override
      public RetrofitContract get() {
        return Preconditions.checkNotNullFromComponent(depends.getJsonRetrofit());
      }
    }

    public static final class ApplicationProviderProvider implements Provider<ApplicationProvider> {
      public final MockAcsServerDependencies depends;

      public ApplicationProviderProvider(MockAcsServerDependencies depends) {
        this.depends = depends;
      }

      @Override
      public ApplicationProvider get() {
        return Preconditions.checkNotNullFromComponent(depends.getAppProvider());
      }
    }

    public static final class RootCheckerProvider implements Provider<RootCheckerNativeContract> {
      public final MockAcsServerDependencies depends;

      public RootCheckerProvider(MockAcsServerDependencies depends) {
        this.depends = depends;
      }

      @Override
      public RootCheckerNativeContract get() {
        return Preconditions.checkNotNullFromComponent(depends.getRootCheckerNative());
      }
    }
  }
}
