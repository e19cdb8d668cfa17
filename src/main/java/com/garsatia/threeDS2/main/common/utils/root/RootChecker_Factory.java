/*
 * Builds RootChecker objects for Dagger from four stored providers: a logger, the
 * ApplicationProvider wrapper, an IntentManagerContract and a RootCheckerNativeContract. create
 * stores them, get resolves each once per call, and newInstance passes the four values to the
 * constructor in the same order. Any change to the constructor's parameters therefore means
 * matching changes to the fields, to get and to newInstance.
 */
package com.garsatia.threeDS2.main.common.utils.root;

import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract;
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
public final class RootChecker_Factory implements Factory<RootChecker> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<ApplicationProvider> applicationProviderProvider;

  public final Provider<IntentManagerContract> intentManagerProvider;

  // Typed by the contract interface, so whatever implementation the graph binds for
  // RootCheckerNativeContract is the one that reaches the RootChecker.
  public final Provider<RootCheckerNativeContract> rootCheckerNativeProvider;

  public RootChecker_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApplicationProvider> applicationProviderProvider,
      Provider<IntentManagerContract> intentManagerProvider,
      Provider<RootCheckerNativeContract> rootCheckerNativeProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.applicationProviderProvider = applicationProviderProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.rootCheckerNativeProvider = rootCheckerNativeProvider;
  }

  // Resolves the logger, application provider, intent manager and then the native checker, left to
  // right. A throwing provider stops the later ones from being called, and no RootChecker is
  // built.
  @Override
  public RootChecker get() {
    return newInstance(logWrapperProvider.get(), applicationProviderProvider.get(), intentManagerProvider.get(), rootCheckerNativeProvider.get());
  }

  public static RootChecker_Factory create(Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApplicationProvider> applicationProviderProvider,
      Provider<IntentManagerContract> intentManagerProvider,
      Provider<RootCheckerNativeContract> rootCheckerNativeProvider) {
    return new RootChecker_Factory(logWrapperProvider, applicationProviderProvider, intentManagerProvider, rootCheckerNativeProvider);
  }

  // Lets a caller build a RootChecker from already resolved values.
  public static RootChecker newInstance(LogWrapperContract logWrapper,
      ApplicationProvider applicationProvider, IntentManagerContract intentManager,
      RootCheckerNativeContract rootCheckerNative) {
    return new RootChecker(logWrapper, applicationProvider, intentManager, rootCheckerNative);
  }
}
