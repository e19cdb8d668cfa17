/*
 * Supplies a LifeCycleObserverContract by passing a log wrapper to
 * CommonModule.providesLifeCycleObserver. The module and the log wrapper provider are fixed at
 * construction; get() resolves the provider and forwards the wrapper through the static
 * providesLifeCycleObserver, which checks the module's result for null. No observer is held here,
 * so each get() creates or fetches one through the module again.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.lifecycleObserver.LifeCycleObserverContract;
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
public final class CommonModule_ProvidesLifeCycleObserverFactory implements Factory<LifeCycleObserverContract> {
  public final CommonModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public CommonModule_ProvidesLifeCycleObserverFactory(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
  }

  @Override
  public LifeCycleObserverContract get() {
    // The log wrapper is resolved anew on each call, so a failure in building it stops the
    // observer from being provided.
    return providesLifeCycleObserver(module, logWrapperProvider.get());
  }

  public static CommonModule_ProvidesLifeCycleObserverFactory create(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider) {
    return new CommonModule_ProvidesLifeCycleObserverFactory(module, logWrapperProvider);
  }

  public static LifeCycleObserverContract providesLifeCycleObserver(CommonModule instance,
      LogWrapperContract logWrapper) {
    // Callable with a ready log wrapper and no Provider; a null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLifeCycleObserver(logWrapper));
  }
}
