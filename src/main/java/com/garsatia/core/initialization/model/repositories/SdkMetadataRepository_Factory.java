/*
 * Creates SdkMetadataRepository objects from a logger and an ApiClient. Both are fetched from
 * providers each time get() runs and passed to newInstance, which calls the constructor.
 */
package com.garsatia.core.initialization.model.repositories;

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unlike the other factories here, QualifierMetadata names javax.inject.Named. This records that a
 * named qualifier takes part in wiring this binding, so the graph resolves at least one input by
 * name rather than by type alone.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkMetadataRepository_Factory implements Factory<SdkMetadataRepository> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<ApiClient> apiClientProvider;

  public SdkMetadataRepository_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApiClient> apiClientProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public SdkMetadataRepository get() {
    // Each call yields a new repository; the logger is requested before the ApiClient, and a
    // failure in either stops construction.
    return newInstance(logWrapperProvider.get(), apiClientProvider.get());
  }

  public static SdkMetadataRepository_Factory create(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApiClient> apiClientProvider) {
    return new SdkMetadataRepository_Factory(logWrapperProvider, apiClientProvider);
  }

  public static SdkMetadataRepository newInstance(LogWrapperContract logWrapper,
      ApiClient apiClient) {
    return new SdkMetadataRepository(logWrapper, apiClient);
  }
}
