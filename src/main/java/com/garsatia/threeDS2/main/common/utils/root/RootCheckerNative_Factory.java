/*
 * Supplies RootCheckerNative instances to Dagger from one stored logger provider. create wraps the
 * provider, and get resolves it before calling the constructor through newInstance.
 */
package com.garsatia.threeDS2.main.common.utils.root;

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
public final class RootCheckerNative_Factory implements Factory<RootCheckerNative> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  public RootCheckerNative_Factory(Provider<LogWrapperContract> logWrapperProvider) {
    this.logWrapperProvider = logWrapperProvider;
  }

  // Returns a new RootCheckerNative per call, querying the logger provider once each time.
  @Override
  public RootCheckerNative get() {
    return newInstance(logWrapperProvider.get());
  }

  public static RootCheckerNative_Factory create(
      Provider<LogWrapperContract> logWrapperProvider) {
    return new RootCheckerNative_Factory(logWrapperProvider);
  }

  // Builds directly from a resolved logger, with no Provider involved.
  public static RootCheckerNative newInstance(LogWrapperContract logWrapper) {
    return new RootCheckerNative(logWrapper);
  }
}
