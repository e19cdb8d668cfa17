/*
 * Builds a DeviceinfoManager from ten dependencies through Dagger. The factory holds one Provider
 * for each constructor argument and resolves none of them until get is called. get then asks every
 * provider for a value and passes the values to newInstance, which calls the constructor directly.
 * The scope metadata carries no scope, and get constructs a new DeviceinfoManager on every call,
 * so two calls never return the same instance from this factory. create only wraps the providers,
 * while newInstance lets a caller that already holds the dependencies skip the providers entirely.
 */
package com.garsatia.core.deviceinfo;

import android.content.SharedPreferences;

import com.garsatia.core.security.SecurityCheckContract;
import com.garsatia.core.utils.permissions.PermissionsManagerContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.adid.AdIdContract;
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.connectivity.ConnectivityManagerContract;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.locations.LocationsContract;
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
public final class DeviceinfoManager_Factory implements Factory<DeviceinfoManager> {
  // Each provider field matches one constructor parameter of DeviceinfoManager, in the same order
  // as the constructor and create.
  public final Provider<ApplicationProvider> applicationProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<AdIdContract> adIdProvider;

  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  public final Provider<LocationsContract> locationsProvider;

  public final Provider<SecurityCheckContract> securityCheckProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<BaseCoroutineContext> coroutineContextProvider;

  public final Provider<ConnectivityManagerContract> connectivityManagerProvider;

  public final Provider<PermissionsManagerContract> permissionsManagerProvider;

  // Only stores the providers; no dependency is resolved here.
  public DeviceinfoManager_Factory(Provider<ApplicationProvider> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider, Provider<AdIdContract> adIdProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<LocationsContract> locationsProvider,
      Provider<SecurityCheckContract> securityCheckProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<ConnectivityManagerContract> connectivityManagerProvider,
      Provider<PermissionsManagerContract> permissionsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.logWrapperProvider = logWrapperProvider;
    this.adIdProvider = adIdProvider;
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.locationsProvider = locationsProvider;
    this.securityCheckProvider = securityCheckProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public DeviceinfoManager get() {
    // Calls each of the ten providers exactly once per get, in constructor-parameter order. If any
    // provider returns fresh objects, each DeviceinfoManager built here gets its own copy of that
    // dependency.
    return newInstance(applicationProvider.get(), logWrapperProvider.get(), adIdProvider.get(), encoderDecoderProvider.get(), locationsProvider.get(), securityCheckProvider.get(), sharedPreferencesProvider.get(), coroutineContextProvider.get(), connectivityManagerProvider.get(), permissionsManagerProvider.get());
  }

  // Static entry point used to build the factory from providers; it adds nothing beyond calling
  // the constructor.
  public static DeviceinfoManager_Factory create(
      Provider<ApplicationProvider> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider, Provider<AdIdContract> adIdProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<LocationsContract> locationsProvider,
      Provider<SecurityCheckContract> securityCheckProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<ConnectivityManagerContract> connectivityManagerProvider,
      Provider<PermissionsManagerContract> permissionsManagerProvider) {
    return new DeviceinfoManager_Factory(applicationProvider, logWrapperProvider, adIdProvider, encoderDecoderProvider, locationsProvider, securityCheckProvider, sharedPreferencesProvider, coroutineContextProvider, connectivityManagerProvider, permissionsManagerProvider);
  }

  // Constructs the manager directly from already resolved values, with no provider lookups and no
  // null check on the arguments.
  public static DeviceinfoManager newInstance(ApplicationProvider application,
      LogWrapperContract logWrapper, AdIdContract adId, EncoderDecoderContract encoderDecoder,
      LocationsContract locations, SecurityCheckContract securityCheck,
      SharedPreferences sharedPreferences, BaseCoroutineContext coroutineContext,
      ConnectivityManagerContract connectivityManager,
      PermissionsManagerContract permissionsManager) {
    return new DeviceinfoManager(application, logWrapper, adId, encoderDecoder, locations, securityCheck, sharedPreferences, coroutineContext, connectivityManager, permissionsManager);
  }
}
