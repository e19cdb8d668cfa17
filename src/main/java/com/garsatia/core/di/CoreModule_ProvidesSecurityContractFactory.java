/*
 * Supplies the security check object by resolving the application provider, logger,
 * SharedPreferences and root checker from their providers and passing them to CoreModule's
 * providesSecurityContract. The component builds the factory with create or the constructor. Each
 * get then resolves the four values in that order and calls the static providesSecurityContract,
 * which calls the module and throws NullPointerException on a null result. The factory stores no
 * result, so repeated get calls rebuild the object.
 */
package com.garsatia.core.di;

import android.content.SharedPreferences;

import com.garsatia.core.security.SecurityCheckContract;
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvidesSecurityContractFactory implements Factory<SecurityCheckContract> {
  public final CoreModule module;

  public final Provider<ApplicationProvider> applicationProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  /**
   * The SharedPreferences instance is whatever the component binds to this provider; this factory
   * does not choose a file or mode.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<RootCheckerContract> rootCheckerProvider;

  public CoreModule_ProvidesSecurityContractFactory(
      CoreModule module,
      Provider<ApplicationProvider> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RootCheckerContract> rootCheckerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.logWrapperProvider = logWrapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.rootCheckerProvider = rootCheckerProvider;
  }

  @Override
  public SecurityCheckContract get() {
    // Dependencies are resolved left to right on every call; if the root checker provider throws,
    // the three earlier values have already been fetched but the module is never reached.
    return providesSecurityContract(
        module,
        applicationProvider.get(),
        logWrapperProvider.get(),
        sharedPreferencesProvider.get(),
        rootCheckerProvider.get());
  }

  public static CoreModule_ProvidesSecurityContractFactory create(
      CoreModule module,
      Provider<ApplicationProvider> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RootCheckerContract> rootCheckerProvider) {
    return new CoreModule_ProvidesSecurityContractFactory(
        module,
        applicationProvider,
        logWrapperProvider,
        sharedPreferencesProvider,
        rootCheckerProvider);
  }

  /**
   * Direct path for callers that hold resolved values; the module must be non-null.
   */
  public static SecurityCheckContract providesSecurityContract(
      CoreModule instance,
      ApplicationProvider application,
      LogWrapperContract logWrapper,
      SharedPreferences sharedPreferences,
      RootCheckerContract rootChecker) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSecurityContract(
            application, logWrapper, sharedPreferences, rootChecker));
  }
}
