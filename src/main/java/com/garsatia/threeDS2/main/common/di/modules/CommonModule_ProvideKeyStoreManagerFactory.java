/*
 * Supplies a KeyStoreManagerContract by combining three dependencies, a log wrapper, a root
 * checker and a random number generator, in CommonModule.provideKeyStoreManager. The constructor
 * or create stores the module and the three providers; get() resolves each provider and passes the
 * results to the static provideKeyStoreManager, which calls the module and refuses a null result.
 * No manager is held here, so every get() leads to a new module call unless the caller caches.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.keystoremanager.KeyStoreManagerContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonModule_ProvideKeyStoreManagerFactory implements Factory<KeyStoreManagerContract> {
  public final CommonModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  // Typed to RootCheckerNativeContract, so the graph must bind that exact contract for this
  // factory to be built.
  public final Provider<RootCheckerNativeContract> rootCheckerProvider;

  public final Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider;

  public CommonModule_ProvideKeyStoreManagerFactory(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<RootCheckerNativeContract> rootCheckerProvider,
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
    this.rootCheckerProvider = rootCheckerProvider;
    this.randomNumberGeneratorProvider = randomNumberGeneratorProvider;
  }

  @Override
  public KeyStoreManagerContract get() {
    // All three providers are resolved before the module is called, in the order log wrapper, root
    // checker, random number generator; if any of them throws, the module method is never reached.
    return provideKeyStoreManager(module, logWrapperProvider.get(), rootCheckerProvider.get(), randomNumberGeneratorProvider.get());
  }

  public static CommonModule_ProvideKeyStoreManagerFactory create(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<RootCheckerNativeContract> rootCheckerProvider,
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    return new CommonModule_ProvideKeyStoreManagerFactory(module, logWrapperProvider, rootCheckerProvider, randomNumberGeneratorProvider);
  }

  // Takes dependencies that are already built, so a caller can get a key store manager from a
  // module without any Provider objects; a null from the module raises NullPointerException.
  public static KeyStoreManagerContract provideKeyStoreManager(CommonModule instance,
      LogWrapperContract logWrapper, RootCheckerNativeContract rootChecker,
      RandomNumberGeneratorContract randomNumberGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStoreManager(logWrapper, rootChecker, randomNumberGenerator));
  }
}
