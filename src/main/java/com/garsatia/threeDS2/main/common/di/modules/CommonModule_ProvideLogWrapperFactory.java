/*
 * Supplies the LogWrapperContract by calling CommonModule.provideLogWrapper, which takes no
 * arguments. Many other factories in this package hold a Provider<LogWrapperContract> and resolve
 * it on each of their own get() calls, so whether they share one wrapper depends on how the
 * provider they receive is wrapped. This factory itself keeps nothing and calls the module on
 * every get().
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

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
public final class CommonModule_ProvideLogWrapperFactory implements Factory<LogWrapperContract> {
  public final CommonModule module;

  public CommonModule_ProvideLogWrapperFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public LogWrapperContract get() {
    return provideLogWrapper(module);
  }

  public static CommonModule_ProvideLogWrapperFactory create(CommonModule module) {
    return new CommonModule_ProvideLogWrapperFactory(module);
  }

  public static LogWrapperContract provideLogWrapper(CommonModule instance) {
    // A null log wrapper is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLogWrapper());
  }
}
