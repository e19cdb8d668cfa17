/*
 * Supplies the SDK metadata repository by resolving a logger and an ApiClient from their providers
 * and passing them to CoreModule's providesSdkMetadataRepository, which must not return null. Each
 * get call resolves both values afresh and calls the module again.
 */
package com.garsatia.core.di;

import com.garsatia.core.initialization.model.repositories.SdkMetadataRepositoryContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Named qualifier metadata marks this repository binding as qualified; only the qualifier type is
 * recorded, not its value.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CoreModule_ProvidesSdkMetadataRepositoryFactory implements Factory<SdkMetadataRepositoryContract> {
  public final CoreModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<ApiClient> apiClientProvider;

  public CoreModule_ProvidesSdkMetadataRepositoryFactory(
      CoreModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public SdkMetadataRepositoryContract get() {
    // The logger is resolved before the ApiClient, following argument order; a failing provider
    // stops the build before the module is called.
    return providesSdkMetadataRepository(
        module, logWrapperProvider.get(), apiClientProvider.get());
  }

  public static CoreModule_ProvidesSdkMetadataRepositoryFactory create(
      CoreModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApiClient> apiClientProvider) {
    return new CoreModule_ProvidesSdkMetadataRepositoryFactory(
        module, logWrapperProvider, apiClientProvider);
  }

  public static SdkMetadataRepositoryContract providesSdkMetadataRepository(
      CoreModule instance, LogWrapperContract logWrapper, ApiClient apiClient) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSdkMetadataRepository(logWrapper, apiClient));
  }
}
