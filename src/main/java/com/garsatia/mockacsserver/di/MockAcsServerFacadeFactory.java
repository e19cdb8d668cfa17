/*
 * Produces a ChallengeService by resolving six collaborators from providers and passing them, with
 * the module, to createMockAcsServerFacade. get forwards to getFacade, which calls every provider
 * once and then calls the static provideMockAcsServerFacade. There the module builds the service,
 * and a null result is rejected. This factory caches nothing; the component wraps it in
 * DoubleCheck to keep a single instance.
 */
package com.garsatia.mockacsserver.di;

import com.garsatia.mockacsserver.facades.ChallengeService;
import com.garsatia.sharedtemp.encryption.EncryptionContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MockAcsServerFacadeFactory implements Factory<ChallengeService> {
  public final MockAcsServerModule component;

  public final Provider<LogWrapperContract> loggerProvider;

  public final Provider<BaseCoroutineContext> contextProvider;

  /**
   * Two providers share the EncryptionContract type, so only their position in the constructor and
   * create arguments tells RSA from EC, and a swap still compiles.
   */
  public final Provider<EncryptionContract> rsaEncryptionProvider;

  public final Provider<EncryptionContract> ecEncryptionProvider;

  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  public final Provider<ApiClient> apiClientProvider;

  public MockAcsServerFacadeFactory(MockAcsServerModule component,
      Provider<LogWrapperContract> loggerProvider, Provider<BaseCoroutineContext> contextProvider,
      Provider<EncryptionContract> rsaEncryptionProvider,
      Provider<EncryptionContract> ecEncryptionProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<ApiClient> apiClientProvider) {
    this.component = component;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.rsaEncryptionProvider = rsaEncryptionProvider;
    this.ecEncryptionProvider = ecEncryptionProvider;
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static MockAcsServerFacadeFactory create(MockAcsServerModule component,
      Provider<LogWrapperContract> loggerProvider, Provider<BaseCoroutineContext> contextProvider,
      Provider<EncryptionContract> rsaEncryptionProvider,
      Provider<EncryptionContract> ecEncryptionProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<ApiClient> apiClientProvider) {
    return new MockAcsServerFacadeFactory(component, loggerProvider, contextProvider, rsaEncryptionProvider, ecEncryptionProvider, encoderDecoderProvider, apiClientProvider);
  }

  public static ChallengeService provideMockAcsServerFacade(MockAcsServerModule instance,
      LogWrapperContract logger, BaseCoroutineContext context, EncryptionContract rsaEncryption,
      EncryptionContract ecEncryption, EncoderDecoderContract encoderDecoder, ApiClient apiClient) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.createMockAcsServerFacade(logger, context, rsaEncryption, ecEncryption, encoderDecoder, apiClient));
  }

  public ChallengeService getFacade() {
    // Providers are called left to right in argument order; if one throws, the later ones are not
    // called and no facade is built.
    return provideMockAcsServerFacade(component, loggerProvider.get(), contextProvider.get(), rsaEncryptionProvider.get(), ecEncryptionProvider.get(), encoderDecoderProvider.get(), apiClientProvider.get());
  }

  @Override
  public ChallengeService get() {
    return getFacade();
  }
}
