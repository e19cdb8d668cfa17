/*
 * Supplies ChallengeRequestUseCase by passing a logger and the challenge repository to
 * CoreModule.providesChallengeRequestUseCase. The ChallengeManagerContract binding takes this use
 * case as one of its inputs. The repository is supplied by its own binding. The scope metadata
 * marks the binding as a singleton, but get calls the module method on every call.
 */
package com.garsatia.core.di;

import com.garsatia.core.domain.ChallengeRequestUseCase;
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
public final class CoreModule_ProvidesChallengeRequestUseCaseFactory implements Factory<ChallengeRequestUseCase> {
  public final CoreModule coreModule;

  public final Provider<LogWrapperContract> logWrapperProvider;

  // The repository is not resolved until get runs, so building this factory does not build the
  // repository.
  public final Provider<ChallengeRepositoryContract> challengeRepositoryProvider;

  public CoreModule_ProvidesChallengeRequestUseCaseFactory(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    this.coreModule = coreModule;
    this.logWrapperProvider = logWrapperProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public ChallengeRequestUseCase get() {
    // Resolves the logger and then the repository once per call, matching the parameter order of
    // the module method.
    return providesChallengeRequestUseCase(coreModule, logWrapperProvider.get(), challengeRepositoryProvider.get());
  }

  public static CoreModule_ProvidesChallengeRequestUseCaseFactory create(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    return new CoreModule_ProvidesChallengeRequestUseCaseFactory(coreModule, logWrapperProvider, challengeRepositoryProvider);
  }

  // Static form taking resolved values, usable without a Dagger graph.
  public static ChallengeRequestUseCase providesChallengeRequestUseCase(CoreModule instance,
      LogWrapperContract logWrapper, ChallengeRepositoryContract challengeRepository) {
    // Throws a NullPointerException if the module returns null, so a null use case cannot reach
    // the challenge manager.
    return Preconditions.checkNotNullFromProvides(instance.providesChallengeRequestUseCase(logWrapper, challengeRepository));
  }
}
