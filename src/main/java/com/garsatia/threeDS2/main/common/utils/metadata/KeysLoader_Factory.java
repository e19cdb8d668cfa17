/*
 * Creates KeysLoader instances for Dagger from a single stored logger provider. get resolves the
 * logger, and newInstance passes it to the constructor.
 */
package com.garsatia.threeDS2.main.common.utils.metadata;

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
public final class KeysLoader_Factory implements Factory<KeysLoader> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  public KeysLoader_Factory(Provider<LogWrapperContract> logWrapperProvider) {
    this.logWrapperProvider = logWrapperProvider;
  }

  // Each call resolves the logger again and returns a new KeysLoader, so the factory never hands
  // out the same loader twice.
  @Override
  public KeysLoader get() {
    return newInstance(logWrapperProvider.get());
  }

  public static KeysLoader_Factory create(Provider<LogWrapperContract> logWrapperProvider) {
    return new KeysLoader_Factory(logWrapperProvider);
  }

  // Can be called with a logger directly, skipping the provider.
  public static KeysLoader newInstance(LogWrapperContract logWrapper) {
    return new KeysLoader(logWrapper);
  }
}
