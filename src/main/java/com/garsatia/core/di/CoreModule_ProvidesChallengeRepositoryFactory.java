/*
 * Supplies the ChallengeRepositoryContract by passing a logger and a ChallengeService facade to
 * CoreModule.providesChallengeRepository. The challenge request and message comparison use cases
 * take this repository as input. The scope metadata marks the binding as a singleton, while get
 * itself calls the module method each time.
 */
package com.garsatia.core.di;

import com.garsatia.core.transaction.model.repositories.ChallengeRepositoryContract;
import com.garsatia.mockacsserver.facades.ChallengeService;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvidesChallengeRepositoryFactory implements Factory<ChallengeRepositoryContract> {
  public final CoreModule coreModule;

  public final Provider<LogWrapperContract> logWrapperProvider;

  // Supplies the ChallengeService that the module wraps into the repository.
  public final Provider<ChallengeService> facadeProvider;

  public CoreModule_ProvidesChallengeRepositoryFactory(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeService> facadeProvider) {
    this.coreModule = coreModule;
    this.logWrapperProvider = logWrapperProvider;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public ChallengeRepositoryContract get() {
    // Resolves the logger and then the facade once per call, before delegating to the module.
    return providesChallengeRepository(coreModule, logWrapperProvider.get(), facadeProvider.get());
  }

  public static CoreModule_ProvidesChallengeRepositoryFactory create(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeService> facadeProvider) {
    return new CoreModule_ProvidesChallengeRepositoryFactory(coreModule, logWrapperProvider, facadeProvider);
  }

  // Static form taking resolved values, so the module can build a repository without providers.
  public static ChallengeRepositoryContract providesChallengeRepository(CoreModule instance,
      LogWrapperContract logWrapper, ChallengeService facade) {
    // Throws a NullPointerException on a null module result, so the repository the use cases
    // depend on is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesChallengeRepository(logWrapper, facade));
  }
}
