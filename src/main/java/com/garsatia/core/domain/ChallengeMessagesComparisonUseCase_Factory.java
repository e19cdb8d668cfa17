/*
 * Builds ChallengeMessagesComparisonUseCase objects for Dagger's object graph. The graph passes in
 * one provider for the logger and one for the challenge repository. Each get() call pulls a value
 * from both and hands them to newInstance, which runs the constructor. The static newInstance also
 * lets callers build the use case directly from objects they already hold.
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
public final class ChallengeMessagesComparisonUseCase_Factory implements Factory<ChallengeMessagesComparisonUseCase> {
  // Stored without a null check, so a null provider only fails, with NullPointerException, once
  // get() runs.
  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<ChallengeRepositoryContract> challengeRepositoryProvider;

  public ChallengeMessagesComparisonUseCase_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public ChallengeMessagesComparisonUseCase get() {
    // The logger is fetched before the repository; if that provider throws, the repository
    // provider is never asked and no use case is built.
    return newInstance(logWrapperProvider.get(), challengeRepositoryProvider.get());
  }

  public static ChallengeMessagesComparisonUseCase_Factory create(
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    return new ChallengeMessagesComparisonUseCase_Factory(logWrapperProvider, challengeRepositoryProvider);
  }

  public static ChallengeMessagesComparisonUseCase newInstance(LogWrapperContract logWrapper,
      ChallengeRepositoryContract challengeRepository) {
    return new ChallengeMessagesComparisonUseCase(logWrapper, challengeRepository);
  }
}
