/*
 * Supplies ChallengeRequestUseCase instances through Dagger's Factory interface, which extends
 * javax.inject Provider, so an instance of this class can stand wherever a
 * Provider<ChallengeRequestUseCase> is wanted. get() asks the logger provider, then the challenge
 * repository provider, for a value and passes both to newInstance.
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
public final class ChallengeRequestUseCase_Factory implements Factory<ChallengeRequestUseCase> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<ChallengeRepositoryContract> challengeRepositoryProvider;

  public ChallengeRequestUseCase_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public ChallengeRequestUseCase get() {
    // Every call builds a new use case through the constructor, so two calls give two distinct
    // objects even if the providers return the same logger and repository.
    return newInstance(logWrapperProvider.get(), challengeRepositoryProvider.get());
  }

  // The graph can use this static entry point instead of the constructor; it adds no checks of its
  // own.
  public static ChallengeRequestUseCase_Factory create(
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    return new ChallengeRequestUseCase_Factory(logWrapperProvider, challengeRepositoryProvider);
  }

  public static ChallengeRequestUseCase newInstance(LogWrapperContract logWrapper,
      ChallengeRepositoryContract challengeRepository) {
    return new ChallengeRequestUseCase(logWrapper, challengeRepository);
  }
}
