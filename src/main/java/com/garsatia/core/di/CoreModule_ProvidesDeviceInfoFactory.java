/*
 * Builds the device-information object for a Dagger graph by resolving ten dependencies from their
 * providers and handing them to the CoreModule method that constructs it. The component creates
 * the factory through create or the constructor, which keeps the module and one Provider per
 * dependency. Each call to get asks every Provider for a value, in parameter order, and passes the
 * values to the static providesDeviceInfo. That method calls the module and rejects a null result.
 * No instance is cached here, so each get call runs the module method again.
 */
package com.garsatia.core.di;

import android.content.SharedPreferences;

import com.garsatia.core.deviceinfo.DeviceInfoContract;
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
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope recorded here is metadata only: nothing in this class stores the built
 * object, so single-instance behaviour depends on how the component holds the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvidesDeviceInfoFactory implements Factory<DeviceInfoContract> {
  /**
   * Module whose providesDeviceInfo does the construction; it must be non-null, or the call in
   * providesDeviceInfo throws NullPointerException.
   */
  public final CoreModule module;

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

  /**
   * Stores the module and providers as given, without checking or calling them; no dependency is
   * resolved until get runs, so a null provider only fails at that point.
   */
  public CoreModule_ProvidesDeviceInfoFactory(
      CoreModule module,
      Provider<ApplicationProvider> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<AdIdContract> adIdProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<LocationsContract> locationsProvider,
      Provider<SecurityCheckContract> securityCheckProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<ConnectivityManagerContract> connectivityManagerProvider,
      Provider<PermissionsManagerContract> permissionsManagerProvider) {
    this.module = module;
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
  public DeviceInfoContract get() {
    // Java evaluates the arguments left to right, so the application provider is asked first and
    // the permissions manager provider last; if any provider throws, the later ones are not called
    // and the module method never runs.
    return providesDeviceInfo(
        module,
        applicationProvider.get(),
        logWrapperProvider.get(),
        adIdProvider.get(),
        encoderDecoderProvider.get(),
        locationsProvider.get(),
        securityCheckProvider.get(),
        sharedPreferencesProvider.get(),
        coroutineContextProvider.get(),
        connectivityManagerProvider.get(),
        permissionsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the module and the ten providers in
   * the same order.
   */
  public static CoreModule_ProvidesDeviceInfoFactory create(
      CoreModule module,
      Provider<ApplicationProvider> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<AdIdContract> adIdProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<LocationsContract> locationsProvider,
      Provider<SecurityCheckContract> securityCheckProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<ConnectivityManagerContract> connectivityManagerProvider,
      Provider<PermissionsManagerContract> permissionsManagerProvider) {
    return new CoreModule_ProvidesDeviceInfoFactory(
        module,
        applicationProvider,
        logWrapperProvider,
        adIdProvider,
        encoderDecoderProvider,
        locationsProvider,
        securityCheckProvider,
        sharedPreferencesProvider,
        coroutineContextProvider,
        connectivityManagerProvider,
        permissionsManagerProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the object without a factory; get
   * delegates here after resolving each provider.
   */
  public static DeviceInfoContract providesDeviceInfo(
      CoreModule instance,
      ApplicationProvider application,
      LogWrapperContract logWrapper,
      AdIdContract adId,
      EncoderDecoderContract encoderDecoder,
      LocationsContract locations,
      SecurityCheckContract securityCheck,
      SharedPreferences sharedPreferences,
      BaseCoroutineContext coroutineContext,
      ConnectivityManagerContract connectivityManager,
      PermissionsManagerContract permissionsManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // device-info object never reaches the graph; otherwise the module's result is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(
        instance.providesDeviceInfo(
            application,
            logWrapper,
            adId,
            encoderDecoder,
            locations,
            securityCheck,
            sharedPreferences,
            coroutineContext,
            connectivityManager,
            permissionsManager));
  }
}
