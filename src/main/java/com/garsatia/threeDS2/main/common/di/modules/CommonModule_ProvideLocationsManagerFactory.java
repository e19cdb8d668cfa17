/*
 * Supplies a LocationsContract by passing an application provider and a log wrapper to
 * CommonModule.provideLocationsManager. The module and both providers are set once at
 * construction; each get() resolves the providers, application first, and forwards them through
 * the static provideLocationsManager, which wraps the module call in a non-null check. No result
 * is kept, so the singleton scope recorded in the metadata is not enforced by this class.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.locations.LocationsContract;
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
public final class CommonModule_ProvideLocationsManagerFactory implements Factory<LocationsContract> {
  public final CommonModule module;

  // Expects the project's ApplicationProvider wrapper rather than android.app.Application.
  public final Provider<ApplicationProvider> applicationProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public CommonModule_ProvideLocationsManagerFactory(CommonModule module,
      Provider<ApplicationProvider> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.logWrapperProvider = logWrapperProvider;
  }

  @Override
  public LocationsContract get() {
    // Resolving the providers on each call means a provider that builds new objects yields a new
    // set of inputs for every manager.
    return provideLocationsManager(module, applicationProvider.get(), logWrapperProvider.get());
  }

  public static CommonModule_ProvideLocationsManagerFactory create(CommonModule module,
      Provider<ApplicationProvider> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    return new CommonModule_ProvideLocationsManagerFactory(module, applicationProvider, logWrapperProvider);
  }

  public static LocationsContract provideLocationsManager(CommonModule instance,
      ApplicationProvider applicationProvider, LogWrapperContract logWrapper) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationsManager(applicationProvider, logWrapper));
  }
}
