/*
 * Produces a RootCheckerNativeContract by taking a LogWrapperContract from its provider and
 * passing it to CommonModule.providesRootCheckerNative. Its output type is the same
 * RootCheckerNativeContract that the root checker factory takes as its last dependency.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonModule_ProvidesRootCheckerNativeFactory implements Factory<RootCheckerNativeContract> {
  public final CommonModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public CommonModule_ProvidesRootCheckerNativeFactory(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
  }

  @Override
  public RootCheckerNativeContract get() {
    // The log wrapper is resolved on each get, not in the constructor. The factory can therefore
    // be created before that binding is usable.
    return providesRootCheckerNative(module, logWrapperProvider.get());
  }

  public static CommonModule_ProvidesRootCheckerNativeFactory create(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider) {
    return new CommonModule_ProvidesRootCheckerNativeFactory(module, logWrapperProvider);
  }

  /**
   * A null return from the module is rejected with a NullPointerException instead of being passed
   * on to whatever injects the native checker.
   */
  public static RootCheckerNativeContract providesRootCheckerNative(CommonModule instance,
      LogWrapperContract logWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesRootCheckerNative(logWrapper));
  }
}
