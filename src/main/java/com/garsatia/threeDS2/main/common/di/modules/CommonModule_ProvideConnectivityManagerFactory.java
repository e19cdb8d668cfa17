/*
 * Supplies a ConnectivityManagerContract by passing an application provider and a log wrapper to
 * CommonModule.provideConnectivityManager. The module and both providers are fixed at
 * construction; get() resolves the providers each time and forwards them to the static
 * provideConnectivityManager, which wraps the module call in a non-null check. Because nothing is
 * cached here, the singleton scope in the metadata has to be applied by the code holding this
 * factory, or each get() builds another manager.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.connectivity.ConnectivityManagerContract;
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
public final class CommonModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManagerContract> {
  public final CommonModule module;

  // Holds a provider of the project's ApplicationProvider type, not android.app.Application, which
  // the assets and preferences factories take instead.
  public final Provider<ApplicationProvider> applicationProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public CommonModule_ProvideConnectivityManagerFactory(CommonModule module,
      Provider<ApplicationProvider> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.logWrapperProvider = logWrapperProvider;
  }

  @Override
  public ConnectivityManagerContract get() {
    // The application provider is resolved before the log wrapper, matching the parameter order of
    // the module method.
    return provideConnectivityManager(module, applicationProvider.get(), logWrapperProvider.get());
  }

  public static CommonModule_ProvideConnectivityManagerFactory create(CommonModule module,
      Provider<ApplicationProvider> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    return new CommonModule_ProvideConnectivityManagerFactory(module, applicationProvider, logWrapperProvider);
  }

  public static ConnectivityManagerContract provideConnectivityManager(CommonModule instance,
      ApplicationProvider applicationProvider, LogWrapperContract logWrapper) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(applicationProvider, logWrapper));
  }
}
