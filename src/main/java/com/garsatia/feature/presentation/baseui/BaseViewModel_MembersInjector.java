/*
 * Sets the coroutine context and logger on a BaseViewModel instance. create or the constructor
 * stores both providers. injectMembers resolves each provider once per call and writes the value
 * through the static setters, which can also be used on their own.
 */
package com.garsatia.feature.presentation.baseui;

import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  public final Provider<BaseCoroutineContext> coroutineContextProvider;

  public final Provider<LogWrapperContract> loggerProvider;

  public BaseViewModel_MembersInjector(Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<LogWrapperContract> loggerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<LogWrapperContract> loggerProvider) {
    return new BaseViewModel_MembersInjector(coroutineContextProvider, loggerProvider);
  }

  @InjectedFieldSignature("com.garsatia.feature.presentation.baseui.BaseViewModel.coroutineContext")
  public static void injectCoroutineContext(BaseViewModel instance,
      BaseCoroutineContext coroutineContext) {
    instance.coroutineContext = coroutineContext;
  }

  @InjectedFieldSignature("com.garsatia.feature.presentation.baseui.BaseViewModel.logger")
  public static void injectLogger(BaseViewModel instance, LogWrapperContract logger) {
    instance.logger = logger;
  }

  /**
   * Sets the coroutine context before the logger; if the coroutine context provider throws, the
   * logger field stays unset.
   */
  @Override
  public void injectMembers(BaseViewModel instance) {
    injectCoroutineContext(instance, coroutineContextProvider.get());
    injectLogger(instance, loggerProvider.get());
  }
}
