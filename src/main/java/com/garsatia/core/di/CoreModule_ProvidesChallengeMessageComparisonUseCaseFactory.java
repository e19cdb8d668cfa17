/*
 * Supplies ChallengeMessagesComparisonUseCase by passing a logger and the challenge repository to
 * CoreModule.providesChallengeMessageComparisonUseCase. The repository comes from its own binding,
 * so this use case depends on that binding being available in the graph. The scope metadata marks
 * the binding as a singleton, although get calls the module method on every call.
 */
package com.garsatia.core.di;

import com.garsatia.core.domain.ChallengeMessagesComparisonUseCase;
import com.garsatia.core.transaction.model.repositories.ChallengeRepositoryContract;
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
public final class CoreModule_ProvidesChallengeMessageComparisonUseCaseFactory implements Factory<ChallengeMessagesComparisonUseCase> {
  public final CoreModule coreModule;

  public final Provider<LogWrapperContract> logWrapperProvider;

  // Resolved only when get runs, so the repository is not built when this factory is created.
  public final Provider<ChallengeRepositoryContract> challengeRepositoryProvider;

  public CoreModule_ProvidesChallengeMessageComparisonUseCaseFactory(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    this.coreModule = coreModule;
    this.logWrapperProvider = logWrapperProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public ChallengeMessagesComparisonUseCase get() {
    // Resolves the logger and the repository once per call, in that order, then delegates to the
    // static form.
    return providesChallengeMessageComparisonUseCase(coreModule, logWrapperProvider.get(), challengeRepositoryProvider.get());
  }

  public static CoreModule_ProvidesChallengeMessageComparisonUseCaseFactory create(
      CoreModule coreModule, Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    return new CoreModule_ProvidesChallengeMessageComparisonUseCaseFactory(coreModule, logWrapperProvider, challengeRepositoryProvider);
  }

  // Static form taking resolved values, usable without providers.
  public static ChallengeMessagesComparisonUseCase providesChallengeMessageComparisonUseCase(
      CoreModule instance, LogWrapperContract logWrapper,
      ChallengeRepositoryContract challengeRepository) {
    // Throws a NullPointerException if the module returns null, rejecting a null use case at
    // creation.
    return Preconditions.checkNotNullFromProvides(instance.providesChallengeMessageComparisonUseCase(logWrapper, challengeRepository));
  }
}
