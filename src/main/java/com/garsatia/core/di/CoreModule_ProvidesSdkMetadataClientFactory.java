/*
 * Supplies an ApiClient by resolving a RetrofitContract and a logger from their providers and
 * passing them to CoreModule's providesSdkMetadataClient. get resolves both on each call, retrofit
 * first, then delegates to the static method, which rejects a null result.
 */
package com.garsatia.core.di;

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient;
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Named qualifier metadata means this ApiClient binding is qualified, so an injection point
 * must carry the same Named qualifier to receive it rather than an unqualified ApiClient.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CoreModule_ProvidesSdkMetadataClientFactory implements Factory<ApiClient> {
  public final CoreModule module;

  public final Provider<RetrofitContract> retrofitProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public CoreModule_ProvidesSdkMetadataClientFactory(
      CoreModule module,
      Provider<RetrofitContract> retrofitProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.logWrapperProvider = logWrapperProvider;
  }

  @Override
  public ApiClient get() {
    // A fresh RetrofitContract and logger lookup happens on every call; if the retrofit provider
    // throws, the logger is never requested.
    return providesSdkMetadataClient(module, retrofitProvider.get(), logWrapperProvider.get());
  }

  public static CoreModule_ProvidesSdkMetadataClientFactory create(
      CoreModule module,
      Provider<RetrofitContract> retrofitProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    return new CoreModule_ProvidesSdkMetadataClientFactory(module, retrofitProvider, logWrapperProvider);
  }

  public static ApiClient providesSdkMetadataClient(
      CoreModule instance, RetrofitContract retrofit, LogWrapperContract logWrapper) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSdkMetadataClient(retrofit, logWrapper));
  }
}
