/*
 * Builds AdIDManager objects for Dagger. The graph hands two Provider objects to create. Each call
 * to get pulls one logger and one application provider from them and passes both to newInstance,
 * which calls the constructor. The factory keeps no state between calls other than the two stored
 * providers.
 */
package com.garsatia.threeDS2.main.common.utils.adid;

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
public final class AdIDManager_Factory implements Factory<AdIDManager> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<ApplicationProvider> applicationProviderProvider;

  public AdIDManager_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApplicationProvider> applicationProviderProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.applicationProviderProvider = applicationProviderProvider;
  }

  // Each call fetches values from both providers, left to right, and constructs a new AdIDManager.
  // If either provider throws, the exception propagates and no AdIDManager is built.
  @Override
  public AdIDManager get() {
    return newInstance(logWrapperProvider.get(), applicationProviderProvider.get());
  }

  public static AdIDManager_Factory create(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApplicationProvider> applicationProviderProvider) {
    return new AdIDManager_Factory(logWrapperProvider, applicationProviderProvider);
  }

  public static AdIDManager newInstance(LogWrapperContract logWrapper,
      ApplicationProvider applicationProvider) {
    return new AdIDManager(logWrapper, applicationProvider);
  }
}
