/*
 * Supplies a BaseCoroutineContext by calling CommonModule.providesContextCoroutineProvider, which
 * takes no arguments. get() delegates to the static providesContextCoroutineProvider, which calls
 * the module and rejects a null result. The factory keeps no context, so every get() asks the
 * module again; factories that hold a Provider<BaseCoroutineContext> resolve it on each of their
 * own get() calls.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class CommonModule_ProvidesContextCoroutineProviderFactory implements Factory<BaseCoroutineContext> {
  public final CommonModule module;

  public CommonModule_ProvidesContextCoroutineProviderFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public BaseCoroutineContext get() {
    return providesContextCoroutineProvider(module);
  }

  public static CommonModule_ProvidesContextCoroutineProviderFactory create(CommonModule module) {
    return new CommonModule_ProvidesContextCoroutineProviderFactory(module);
  }

  public static BaseCoroutineContext providesContextCoroutineProvider(CommonModule instance) {
    // A null coroutine context is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesContextCoroutineProvider());
  }
}
