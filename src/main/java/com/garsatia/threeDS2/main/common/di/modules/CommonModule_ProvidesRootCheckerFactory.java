/*
 * Builds a RootCheckerContract from four collaborators and passes them to
 * CommonModule.providesRootChecker. Each collaborator comes from its own Provider. create only
 * stores the module and the four providers. get resolves them in a fixed order: log wrapper,
 * application provider, intent manager, then native checker. It then delegates to the module. The
 * factory caches nothing itself, and the singleton scope is recorded only as metadata.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract;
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
public final class CommonModule_ProvidesRootCheckerFactory implements Factory<RootCheckerContract> {
  public final CommonModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<ApplicationProvider> applicationProviderProvider;

  public final Provider<IntentManagerContract> intentManagerProvider;

  public final Provider<RootCheckerNativeContract> rootCheckerNativeProvider;

  public CommonModule_ProvidesRootCheckerFactory(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApplicationProvider> applicationProviderProvider,
      Provider<IntentManagerContract> intentManagerProvider,
      Provider<RootCheckerNativeContract> rootCheckerNativeProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
    this.applicationProviderProvider = applicationProviderProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.rootCheckerNativeProvider = rootCheckerNativeProvider;
  }

  @Override
  public RootCheckerContract get() {
    // Each provider is asked for its value on every get. Whether the same instances come back each
    // time depends on how those providers are scoped, not on this factory.
    return providesRootChecker(module, logWrapperProvider.get(), applicationProviderProvider.get(), intentManagerProvider.get(), rootCheckerNativeProvider.get());
  }

  public static CommonModule_ProvidesRootCheckerFactory create(CommonModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<ApplicationProvider> applicationProviderProvider,
      Provider<IntentManagerContract> intentManagerProvider,
      Provider<RootCheckerNativeContract> rootCheckerNativeProvider) {
    // Storing the providers does not resolve them. A provider that fails therefore surfaces on the
    // first get, not when the factory is wired.
    return new CommonModule_ProvidesRootCheckerFactory(module, logWrapperProvider, applicationProviderProvider, intentManagerProvider, rootCheckerNativeProvider);
  }

  /**
   * The static form lets a caller that already holds all four dependencies get a checker without
   * building the factory. A null result from the module still throws a NullPointerException
   * through checkNotNullFromProvides.
   */
  public static RootCheckerContract providesRootChecker(CommonModule instance,
      LogWrapperContract logWrapper, ApplicationProvider applicationProvider,
      IntentManagerContract intentManager, RootCheckerNativeContract rootCheckerNative) {
    return Preconditions.checkNotNullFromProvides(instance.providesRootChecker(logWrapper, applicationProvider, intentManager, rootCheckerNative));
  }
}
