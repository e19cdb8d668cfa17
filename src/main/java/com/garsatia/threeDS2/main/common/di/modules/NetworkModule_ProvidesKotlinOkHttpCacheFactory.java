/*
 * Supplies an okhttp3.Cache by passing the Android Application from its provider to
 * NetworkModule.providesKotlinOkHttpCache. Unlike the interceptor and client factories, its
 * qualifier metadata is empty, so this binding is unqualified. Its type matches the
 * Provider<Cache> that the OkHttpClient factory takes.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesKotlinOkHttpCacheFactory implements Factory<Cache> {
  public final NetworkModule module;

  public final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesKotlinOkHttpCacheFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is looked up on each get. The module receives whatever instance the
    // application provider yields at that moment, not one captured at construction.
    return providesKotlinOkHttpCache(module, applicationProvider.get());
  }

  public static NetworkModule_ProvidesKotlinOkHttpCacheFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesKotlinOkHttpCacheFactory(module, applicationProvider);
  }

  /**
   * A null cache from the module throws a NullPointerException rather than being handed on as a
   * Cache.
   */
  public static Cache providesKotlinOkHttpCache(NetworkModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesKotlinOkHttpCache(application));
  }
}
