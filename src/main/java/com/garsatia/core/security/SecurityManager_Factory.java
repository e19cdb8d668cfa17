/*
 * Builds SecurityManager objects for Dagger. The constructor only keeps four providers. Each get()
 * takes one value from each provider and passes them to newInstance, which calls the
 * SecurityManager constructor. create does the same job as the constructor. newInstance can also
 * be called directly with values already in hand, which bypasses the providers.
 */
package com.garsatia.core.security;

import android.content.SharedPreferences;

import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract;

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
public final class SecurityManager_Factory implements Factory<SecurityManager> {
  // Providers are read only inside get(), not when the factory is built, so no dependency is
  // resolved until a SecurityManager is first asked for.
  public final Provider<ApplicationProvider> applicationProviderProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<RootCheckerContract> rootCheckerProvider;

  public SecurityManager_Factory(Provider<ApplicationProvider> applicationProviderProvider,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RootCheckerContract> rootCheckerProvider) {
    this.applicationProviderProvider = applicationProviderProvider;
    this.logWrapperProvider = logWrapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.rootCheckerProvider = rootCheckerProvider;
  }

  @Override
  public SecurityManager get() {
    // Each provider is asked once, in constructor-argument order. Nothing is cached here, so every
    // call constructs a new SecurityManager. If any provider throws, the call ends before the
    // constructor runs.
    return newInstance(applicationProviderProvider.get(), logWrapperProvider.get(), sharedPreferencesProvider.get(), rootCheckerProvider.get());
  }

  public static SecurityManager_Factory create(
      Provider<ApplicationProvider> applicationProviderProvider,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RootCheckerContract> rootCheckerProvider) {
    return new SecurityManager_Factory(applicationProviderProvider, logWrapperProvider, sharedPreferencesProvider, rootCheckerProvider);
  }

  public static SecurityManager newInstance(ApplicationProvider applicationProvider,
      LogWrapperContract logWrapper, SharedPreferences sharedPreferences,
      RootCheckerContract rootChecker) {
    return new SecurityManager(applicationProvider, logWrapper, sharedPreferences, rootChecker);
  }
}
