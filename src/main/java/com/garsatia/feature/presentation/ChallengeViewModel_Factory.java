/*
 * Supplies ChallengeViewModel instances to Dagger in two stages. First the constructor receives
 * the challenge manager, the information use case, the message comparison use case and the state
 * storage. Then the coroutine context and the logger are set on the new instance through
 * BaseViewModel_MembersInjector. All six dependencies are held as Providers in final fields, and
 * none of them is resolved before get is called.
 */
package com.garsatia.feature.presentation;

import com.garsatia.core.domain.ChallengeMessagesComparisonUseCase;
import com.garsatia.core.domain.InformationUseCase;
import com.garsatia.core.transaction.challenge.ChallengeManagerContract;
import com.garsatia.feature.presentation.baseui.BaseViewModel_MembersInjector;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.StateStorageContract;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChallengeViewModel_Factory implements Factory<ChallengeViewModel> {
  public final Provider<ChallengeManagerContract> challengeManagerProvider;

  public final Provider<InformationUseCase> informationUseCaseProvider;

  public final Provider<ChallengeMessagesComparisonUseCase> messagesComparisonUseCaseProvider;

  public final Provider<StateStorageContract> stateStorageProvider;

  // Not passed to the constructor; used only after construction, when the coroutine context is set
  // on the instance through BaseViewModel_MembersInjector.
  public final Provider<BaseCoroutineContext> coroutineContextProvider;

  public final Provider<LogWrapperContract> loggerProvider;

  public ChallengeViewModel_Factory(
      Provider<ChallengeManagerContract> challengeManagerProvider,
      Provider<InformationUseCase> informationUseCaseProvider,
      Provider<ChallengeMessagesComparisonUseCase> messagesComparisonUseCaseProvider,
      Provider<StateStorageContract> stateStorageProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<LogWrapperContract> loggerProvider) {
    this.challengeManagerProvider = challengeManagerProvider;
    this.informationUseCaseProvider = informationUseCaseProvider;
    this.messagesComparisonUseCaseProvider = messagesComparisonUseCaseProvider;
    this.stateStorageProvider = stateStorageProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChallengeViewModel get() {
    // Every call resolves each of the four constructor Providers once and builds a new
    // ChallengeViewModel, so two get calls never return the same instance even when the Providers
    // hand back the same dependencies.
    ChallengeViewModel instance = newInstance(challengeManagerProvider.get(), informationUseCaseProvider.get(), messagesComparisonUseCaseProvider.get(), stateStorageProvider.get());
    // Member injection has to follow construction because it writes into the live instance.
    // Without these two calls, this factory would give the instance no coroutine context and no
    // logger.
    BaseViewModel_MembersInjector.injectCoroutineContext(instance, coroutineContextProvider.get());
    BaseViewModel_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  // Wraps the six Providers without resolving any of them. The argument order must match the
  // constructor's parameter list.
  public static ChallengeViewModel_Factory create(
      Provider<ChallengeManagerContract> challengeManagerProvider,
      Provider<InformationUseCase> informationUseCaseProvider,
      Provider<ChallengeMessagesComparisonUseCase> messagesComparisonUseCaseProvider,
      Provider<StateStorageContract> stateStorageProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<LogWrapperContract> loggerProvider) {
    return new ChallengeViewModel_Factory(challengeManagerProvider, informationUseCaseProvider, messagesComparisonUseCaseProvider, stateStorageProvider, coroutineContextProvider, loggerProvider);
  }

  // Only calls the constructor with values that are already resolved. Callers that use this method
  // directly must set the coroutine context and the logger themselves, for example through
  // ChallengeViewModel_MembersInjector.
  public static ChallengeViewModel newInstance(
      ChallengeManagerContract challengeManager, InformationUseCase informationUseCase,
      ChallengeMessagesComparisonUseCase challengeMessagesComparisonUseCase,
      StateStorageContract stateStorage) {
    return new ChallengeViewModel(challengeManager, informationUseCase, challengeMessagesComparisonUseCase, stateStorage);
  }
}
