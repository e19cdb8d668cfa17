/*
 * Produces InformationUseCase objects for the dependency graph from a logger provider and a
 * challenge repository provider. get() resolves both providers in turn and forwards the results to
 * newInstance, which is the only place here that calls the constructor.
 */
package com.garsatia.core.domain;

import com.garsatia.core.transaction.model.repositories.ChallengeRepositoryContract;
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
public final class InformationUseCase_Factory implements Factory<InformationUseCase> {
  // Public and final, so the reference is fixed after construction but readable by any caller.
  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<ChallengeRepositoryContract> challengeRepositoryProvider;

  public InformationUseCase_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public InformationUseCase get() {
    // Neither value is cached here; each call goes back to the providers, so those providers
    // decide whether the logger and repository are shared across use cases.
    return newInstance(logWrapperProvider.get(), challengeRepositoryProvider.get());
  }

  public static InformationUseCase_Factory create(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    return new InformationUseCase_Factory(logWrapperProvider, challengeRepositoryProvider);
  }

  public static InformationUseCase newInstance(LogWrapperContract logWrapper,
      ChallengeRepositoryContract challengeRepository) {
    return new InformationUseCase(logWrapper, challengeRepository);
  }
}
