/*
 * Supplies a KeysLoaderContract by passing a log wrapper to CommonModule.provideKeysLoader. get()
 * resolves the single log wrapper provider on each call and hands the result to the static
 * provideKeysLoader, which forwards to the module and checks it is not null. The factory stores no
 * loader, so every get() calls the module method again.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.metadata.KeysLoaderContract;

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
public final class CommonModule_ProvideKeysLoaderFactory implements Factory<KeysLoaderContract> {
  public final CommonModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public CommonModule_ProvideKeysLoaderFactory(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
  }

  @Override
  public KeysLoaderContract get() {
    return provideKeysLoader(module, logWrapperProvider.get());
  }

  public static CommonModule_ProvideKeysLoaderFactory create(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider) {
    return new CommonModule_ProvideKeysLoaderFactory(module, logWrapperProvider);
  }

  public static KeysLoaderContract provideKeysLoader(CommonModule instance,
      LogWrapperContract logWrapper) {
    // A null from the module becomes a NullPointerException here; other exceptions from the module
    // pass through untouched.
    return Preconditions.checkNotNullFromProvides(instance.provideKeysLoader(logWrapper));
  }
}
