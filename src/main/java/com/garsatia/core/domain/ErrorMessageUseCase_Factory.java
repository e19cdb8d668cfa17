/*
 * Creates ErrorMessageUseCase objects from a logger and a challenge repository, the same two
 * inputs the challenge use case factories in this package take. The providers are stored at
 * construction and only queried later, inside get(). Each lookup therefore happens when a use case
 * is requested, not when the factory is made.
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
public final class ErrorMessageUseCase_Factory implements Factory<ErrorMessageUseCase> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<ChallengeRepositoryContract> challengeRepositoryProvider;

  public ErrorMessageUseCase_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public ErrorMessageUseCase get() {
    // The argument order matches newInstance's parameters; the two types differ, so swapping them
    // fails to compile rather than passing the wrong object.
    return newInstance(logWrapperProvider.get(), challengeRepositoryProvider.get());
  }

  public static ErrorMessageUseCase_Factory create(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    return new ErrorMessageUseCase_Factory(logWrapperProvider, challengeRepositoryProvider);
  }

  // Lets code outside the graph build the use case from objects it already holds, skipping
  // providers entirely.
  public static ErrorMessageUseCase newInstance(LogWrapperContract logWrapper,
      ChallengeRepositoryContract challengeRepository) {
    return new ErrorMessageUseCase(logWrapper, challengeRepository);
  }
}
