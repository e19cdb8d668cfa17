/*
 * Builds CustomLifeCycleObserver instances for Dagger from a single logger provider. create stores
 * the provider, and get queries it once per call before passing the result to newInstance.
 */
package com.garsatia.threeDS2.main.common.utils.lifecycleObserver;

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
public final class CustomLifeCycleObserver_Factory implements Factory<CustomLifeCycleObserver> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  public CustomLifeCycleObserver_Factory(Provider<LogWrapperContract> logWrapperProvider) {
    this.logWrapperProvider = logWrapperProvider;
  }

  // Nothing is cached here: two calls yield two distinct observers, each with whatever logger the
  // provider returns at that moment.
  @Override
  public CustomLifeCycleObserver get() {
    return newInstance(logWrapperProvider.get());
  }

  public static CustomLifeCycleObserver_Factory create(
      Provider<LogWrapperContract> logWrapperProvider) {
    return new CustomLifeCycleObserver_Factory(logWrapperProvider);
  }

  // Direct construction path that needs only an already resolved logger.
  public static CustomLifeCycleObserver newInstance(LogWrapperContract logWrapper) {
    return new CustomLifeCycleObserver(logWrapper);
  }
}
