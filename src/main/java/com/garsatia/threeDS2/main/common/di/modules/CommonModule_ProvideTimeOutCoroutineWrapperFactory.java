/*
 * Supplies a TimeoutCoroutineWrapperContract by passing a log wrapper and a BaseCoroutineContext
 * to CommonModule.provideTimeOutCoroutineWrapper. The constructor or create stores the module and
 * both providers; get() resolves them, log wrapper first, and forwards them through the static
 * provideTimeOutCoroutineWrapper, which checks the module's result for null. No wrapper is kept
 * here, so each get() asks the module again.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.coroutines.TimeoutCoroutineWrapperContract;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonModule_ProvideTimeOutCoroutineWrapperFactory implements Factory<TimeoutCoroutineWrapperContract> {
  public final CommonModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  // Expects the same BaseCoroutineContext type that CommonModule.providesContextCoroutineProvider
  // returns, so the coroutine context must be bindable before this wrapper can be built.
  public final Provider<BaseCoroutineContext> coroutineContextProvider;

  public CommonModule_ProvideTimeOutCoroutineWrapperFactory(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public TimeoutCoroutineWrapperContract get() {
    // Both providers are resolved before the module call; an exception from either stops the
    // wrapper from being created.
    return provideTimeOutCoroutineWrapper(module, logWrapperProvider.get(), coroutineContextProvider.get());
  }

  public static CommonModule_ProvideTimeOutCoroutineWrapperFactory create(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider) {
    return new CommonModule_ProvideTimeOutCoroutineWrapperFactory(module, logWrapperProvider, coroutineContextProvider);
  }

  public static TimeoutCoroutineWrapperContract provideTimeOutCoroutineWrapper(CommonModule instance,
      LogWrapperContract logWrapper, BaseCoroutineContext coroutineContext) {
    // Callable directly with built objects; a null return from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeOutCoroutineWrapper(logWrapper, coroutineContext));
  }
}
