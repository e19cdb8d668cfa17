/*
 * Builds MetadataUseCase objects from a logger and an SDK metadata repository, in place of the
 * challenge repository the other use case factories take. Because Factory extends Provider, an
 * instance of this class can be handed to ThreeDSInitializerHelper_Factory as its
 * metadataUseCaseProvider.
 */
package com.garsatia.core.domain;

import com.garsatia.core.initialization.model.repositories.SdkMetadataRepositoryContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetadataUseCase_Factory implements Factory<MetadataUseCase> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<SdkMetadataRepositoryContract> sdkMetadataRepositoryProvider;

  public MetadataUseCase_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<SdkMetadataRepositoryContract> sdkMetadataRepositoryProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.sdkMetadataRepositoryProvider = sdkMetadataRepositoryProvider;
  }

  @Override
  public MetadataUseCase get() {
    // If the metadata repository provider throws, the logger fetched just before is discarded and
    // no use case is returned.
    return newInstance(logWrapperProvider.get(), sdkMetadataRepositoryProvider.get());
  }

  public static MetadataUseCase_Factory create(Provider<LogWrapperContract> logWrapperProvider,
      Provider<SdkMetadataRepositoryContract> sdkMetadataRepositoryProvider) {
    return new MetadataUseCase_Factory(logWrapperProvider, sdkMetadataRepositoryProvider);
  }

  // Runs the constructor directly with no null checks, for callers that already hold both
  // collaborators.
  public static MetadataUseCase newInstance(LogWrapperContract logWrapper,
      SdkMetadataRepositoryContract sdkMetadataRepository) {
    return new MetadataUseCase(logWrapper, sdkMetadataRepository);
  }
}
