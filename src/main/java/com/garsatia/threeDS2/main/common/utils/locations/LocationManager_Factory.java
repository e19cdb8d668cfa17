/*
 * Provides LocationManager objects to Dagger using one stored provider for the ApplicationProvider
 * wrapper and one for the logger. get resolves both, application first, and newInstance calls the
 * two-argument constructor in that order.
 */
package com.garsatia.threeDS2.main.common.utils.locations;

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
public final class LocationManager_Factory implements Factory<LocationManager> {
  // Both provider fields are public and final, assigned once by the constructor and never
  // replaced.
  public final Provider<ApplicationProvider> applicationProviderProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public LocationManager_Factory(Provider<ApplicationProvider> applicationProviderProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    this.applicationProviderProvider = applicationProviderProvider;
    this.logWrapperProvider = logWrapperProvider;
  }

  // Constructs a new LocationManager on every call. An exception from applicationProviderProvider
  // stops the logger from being fetched.
  @Override
  public LocationManager get() {
    return newInstance(applicationProviderProvider.get(), logWrapperProvider.get());
  }

  // Creating the factory resolves nothing; dependencies are pulled only when get is called.
  public static LocationManager_Factory create(
      Provider<ApplicationProvider> applicationProviderProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    return new LocationManager_Factory(applicationProviderProvider, logWrapperProvider);
  }

  public static LocationManager newInstance(ApplicationProvider applicationProvider,
      LogWrapperContract logWrapper) {
    return new LocationManager(applicationProvider, logWrapper);
  }
}
