/*
 * Supplies ConnectivityManager instances to Dagger. It holds one provider for the application
 * provider and one for the logger, fetches both on each get and hands them to the static
 * newInstance constructor call. The argument order is application first and logger second, which
 * is the reverse of AdIDManager_Factory.
 */
package com.garsatia.threeDS2.main.common.utils.connectivity;

import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityManager_Factory implements Factory<ConnectivityManager> {
  public final Provider<ApplicationProvider> applicationProviderProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public ConnectivityManager_Factory(Provider<ApplicationProvider> applicationProviderProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    this.applicationProviderProvider = applicationProviderProvider;
    this.logWrapperProvider = logWrapperProvider;
  }

  // Every call builds a separate ConnectivityManager. Whether the two arguments are shared between
  // calls depends on the providers passed to create.
  @Override
  public ConnectivityManager get() {
    return newInstance(applicationProviderProvider.get(), logWrapperProvider.get());
  }

  // Stores the two providers and calls neither of them.
  public static ConnectivityManager_Factory create(
      Provider<ApplicationProvider> applicationProviderProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    return new ConnectivityManager_Factory(applicationProviderProvider, logWrapperProvider);
  }

  public static ConnectivityManager newInstance(ApplicationProvider applicationProvider,
      LogWrapperContract logWrapper) {
    return new ConnectivityManager(applicationProvider, logWrapper);
  }
}
