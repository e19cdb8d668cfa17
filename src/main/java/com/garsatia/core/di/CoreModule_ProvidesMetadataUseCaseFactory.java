/*
 * Supplies the metadata use case by resolving a logger and an SdkMetadataRepository from their
 * providers on each get call and passing them to CoreModule's providesMetadataUseCase. The static
 * providesMetadataUseCase can be called directly with resolved values. get also ends up there, and
 * it rejects a null module result.
 */
package com.garsatia.core.di;

import com.garsatia.core.domain.MetadataUseCase;
import com.garsatia.core.initialization.model.repositories.SdkMetadataRepository;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvidesMetadataUseCaseFactory implements Factory<MetadataUseCase> {
  public final CoreModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  /**
   * Provider of the concrete SdkMetadataRepository type; the repository factory in this package
   * returns SdkMetadataRepositoryContract, and Dagger treats the two types as distinct binding
   * keys.
   */
  public final Provider<SdkMetadataRepository> sdkMetadataRepositoryProvider;

  public CoreModule_ProvidesMetadataUseCaseFactory(
      CoreModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<SdkMetadataRepository> sdkMetadataRepositoryProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
    this.sdkMetadataRepositoryProvider = sdkMetadataRepositoryProvider;
  }

  @Override
  public MetadataUseCase get() {
    // The logger is fetched before the repository on each call, and neither value is kept after
    // the module returns.
    return providesMetadataUseCase(
        module, logWrapperProvider.get(), sdkMetadataRepositoryProvider.get());
  }

  public static CoreModule_ProvidesMetadataUseCaseFactory create(
      CoreModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<SdkMetadataRepository> sdkMetadataRepositoryProvider) {
    return new CoreModule_ProvidesMetadataUseCaseFactory(
        module, logWrapperProvider, sdkMetadataRepositoryProvider);
  }

  public static MetadataUseCase providesMetadataUseCase(
      CoreModule instance,
      LogWrapperContract logWrapper,
      SdkMetadataRepository sdkMetadataRepository) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesMetadataUseCase(logWrapper, sdkMetadataRepository));
  }
}
