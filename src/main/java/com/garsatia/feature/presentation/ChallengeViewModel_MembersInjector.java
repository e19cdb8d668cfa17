/*
 * Sets the coroutine context and the logger on a ChallengeViewModel that already exists, resolving
 * each Provider on every injectMembers call and delegating the writes to
 * BaseViewModel_MembersInjector. These are the same two steps, in the same order, that
 * ChallengeViewModel_Factory.get runs after construction.
 */
package com.garsatia.feature.presentation;

import com.garsatia.feature.presentation.baseui.BaseViewModel_MembersInjector;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChallengeViewModel_MembersInjector implements MembersInjector<ChallengeViewModel> {
  public final Provider<BaseCoroutineContext> coroutineContextProvider;

  public final Provider<LogWrapperContract> loggerProvider;

  public ChallengeViewModel_MembersInjector(
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<LogWrapperContract> loggerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.loggerProvider = loggerProvider;
  }

  // Returns the injector typed as MembersInjector, so callers depend only on injectMembers and not
  // on this class.
  public static MembersInjector<ChallengeViewModel> create(
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<LogWrapperContract> loggerProvider) {
    return new ChallengeViewModel_MembersInjector(coroutineContextProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ChallengeViewModel instance) {
    // Both Providers are resolved again on each call, so injecting the same instance twice passes
    // it whatever values the Providers return at that time.
    BaseViewModel_MembersInjector.injectCoroutineContext(instance, coroutineContextProvider.get());
    BaseViewModel_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
