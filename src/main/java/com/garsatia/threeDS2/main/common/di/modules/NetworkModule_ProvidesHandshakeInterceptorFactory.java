/*
 * Hands out the OkHttp Interceptor built by NetworkModule.providesHandshakeInterceptor, using no
 * dependency other than the module. The Named qualifier metadata marks this as one of several
 * Interceptor bindings. That is how it can sit beside the header interceptor, which has the same
 * type.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvidesHandshakeInterceptorFactory implements Factory<Interceptor> {
  public final NetworkModule module;

  public NetworkModule_ProvidesHandshakeInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return providesHandshakeInterceptor(module);
  }

  public static NetworkModule_ProvidesHandshakeInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesHandshakeInterceptorFactory(module);
  }

  /**
   * A null interceptor from the module throws a NullPointerException here.
   */
  public static Interceptor providesHandshakeInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHandshakeInterceptor());
  }
}
