/*
 * Produces a UrlBuilder by resolving the app provider and the root checker and passing them to
 * MockAcsServerModule.createAcsUrlManager. get delegates to getAcsUrlManager, which delegates to
 * the static provideAcsUrlManager. Every call therefore builds a new result unless the caller
 * wraps this factory in a caching provider, as the component does with DoubleCheck.
 */
package com.garsatia.mockacsserver.di;

import com.garsatia.mockacsserver.utility.url.UrlBuilder;
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AcsUrlManagerFactory implements Factory<UrlBuilder> {
  public final MockAcsServerModule component;

  public final Provider<ApplicationProvider> appProviderProvider;

  public final Provider<RootCheckerNativeContract> rootCheckerProvider;

  public AcsUrlManagerFactory(MockAcsServerModule component,
      Provider<ApplicationProvider> appProviderProvider,
      Provider<RootCheckerNativeContract> rootCheckerProvider) {
    this.component = component;
    this.appProviderProvider = appProviderProvider;
    this.rootCheckerProvider = rootCheckerProvider;
  }

  public static AcsUrlManagerFactory create(MockAcsServerModule component,
      Provider<ApplicationProvider> appProviderProvider,
      Provider<RootCheckerNativeContract> rootCheckerProvider) {
    return new AcsUrlManagerFactory(component, appProviderProvider, rootCheckerProvider);
  }

  public static UrlBuilder provideAcsUrlManager(MockAcsServerModule instance,
      ApplicationProvider appProvider, RootCheckerNativeContract rootChecker) {
    // Throws NullPointerException if the module method returns null, so a UrlBuilder returned from
    // here is never null.
    return Preconditions.checkNotNullFromProvides(instance.createAcsUrlManager(appProvider, rootChecker));
  }

  public UrlBuilder getAcsUrlManager() {
    return provideAcsUrlManager(component, appProviderProvider.get(), rootCheckerProvider.get());
  }

  @Override
  public UrlBuilder get() {
    return getAcsUrlManager();
  }
}
