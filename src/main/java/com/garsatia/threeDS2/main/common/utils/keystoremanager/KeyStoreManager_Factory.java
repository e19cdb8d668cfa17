/*
 * Assembles KeyStoreManager objects for Dagger from three stored providers: a logger, a
 * RootCheckerNativeContract and a RandomNumberGeneratorContract. The dependencies are typed by
 * their contract interfaces, so whichever implementations the graph binds are the ones injected.
 * get resolves all three in constructor order, and newInstance performs the construction.
 */
package com.garsatia.threeDS2.main.common.utils.keystoremanager;

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract;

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
public final class KeyStoreManager_Factory implements Factory<KeyStoreManager> {
  // The three providers are fixed at construction and read on every get. The factory keeps no
  // other state.
  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<RootCheckerNativeContract> rootCheckerNativeProvider;

  public final Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider;

  public KeyStoreManager_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<RootCheckerNativeContract> rootCheckerNativeProvider,
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.rootCheckerNativeProvider = rootCheckerNativeProvider;
    this.randomNumberGeneratorProvider = randomNumberGeneratorProvider;
  }

  // Resolves the logger, then the root checker, then the random number generator, and constructs a
  // new KeyStoreManager on each call. If any provider throws, the providers after it are not
  // queried.
  @Override
  public KeyStoreManager get() {
    return newInstance(logWrapperProvider.get(), rootCheckerNativeProvider.get(), randomNumberGeneratorProvider.get());
  }

  // Only wraps the providers; nothing is resolved until get is called.
  public static KeyStoreManager_Factory create(
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<RootCheckerNativeContract> rootCheckerNativeProvider,
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    return new KeyStoreManager_Factory(logWrapperProvider, rootCheckerNativeProvider, randomNumberGeneratorProvider);
  }

  public static KeyStoreManager newInstance(LogWrapperContract logWrapper,
      RootCheckerNativeContract rootCheckerNative,
      RandomNumberGeneratorContract randomNumberGenerator) {
    return new KeyStoreManager(logWrapper, rootCheckerNative, randomNumberGenerator);
  }
}
