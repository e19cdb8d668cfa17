/*
 * Supplies the error-message use case by resolving a logger and a challenge repository from their
 * providers and passing both to CoreModule's providesErrorMessageUseCase. get does the resolving
 * on every call and then delegates to the static method, which calls the module and rejects a null
 * result. The factory holds no built instance.
 */
package com.garsatia.core.di;

import com.garsatia.core.domain.ErrorMessageUseCase;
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
public final class CoreModule_ProvidesErrorMessageUseCaseFactory implements Factory<ErrorMessageUseCase> {
  public final CoreModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<ChallengeRepositoryContract> challengeRepositoryProvider;

  public CoreModule_ProvidesErrorMessageUseCaseFactory(
      CoreModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public ErrorMessageUseCase get() {
    // The logger is resolved before the challenge repository, following Java's left-to-right
    // argument order; a throwing provider stops the build before the module is reached.
    return providesErrorMessageUseCase(
        module, logWrapperProvider.get(), challengeRepositoryProvider.get());
  }

  public static CoreModule_ProvidesErrorMessageUseCaseFactory create(
      CoreModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ChallengeRepositoryContract> challengeRepositoryProvider) {
    return new CoreModule_ProvidesErrorMessageUseCaseFactory(
        module, logWrapperProvider, challengeRepositoryProvider);
  }

  public static ErrorMessageUseCase providesErrorMessageUseCase(
      CoreModule instance,
      LogWrapperContract logWrapper,
      ChallengeRepositoryContract challengeRepository) {
    // A null return from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesErrorMessageUseCase(logWrapper, challengeRepository));
  }
}
