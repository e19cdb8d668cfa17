/*
 * Supplies an AdIdContract to the dependency graph by delegating to
 * CommonModule.provideAdIdManager. The constructor or create stores the module and two providers.
 * Each get() pulls a log wrapper and an application provider from them and passes both, in that
 * order, to the static provideAdIdManager, which calls the module and rejects a null result. No
 * instance is kept here, so every get() runs the module method again; the singleton scope is only
 * recorded as metadata for whatever holds this factory.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.adid.AdIdContract;
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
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
public final class CommonModule_ProvideAdIdManagerFactory implements Factory<AdIdContract> {
  public final CommonModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<ApplicationProvider> applicationProvider;

  public CommonModule_ProvideAdIdManagerFactory(
      CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApplicationProvider> applicationProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdIdContract get() {
    // Both providers are resolved on every call, log wrapper first, so a failure in either
    // surfaces here before the module is reached.
    return provideAdIdManager(module, logWrapperProvider.get(), applicationProvider.get());
  }

  public static CommonModule_ProvideAdIdManagerFactory create(
      CommonModule module, Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApplicationProvider> applicationProvider) {
    return new CommonModule_ProvideAdIdManagerFactory(module, logWrapperProvider, applicationProvider);
  }

  public static AdIdContract provideAdIdManager(CommonModule instance,
      LogWrapperContract logWrapper, ApplicationProvider applicationProvider) {
    // A null from the module method becomes a NullPointerException here instead of reaching users
    // of the contract.
    return Preconditions.checkNotNullFromProvides(instance.provideAdIdManager(logWrapper, applicationProvider));
  }
}
