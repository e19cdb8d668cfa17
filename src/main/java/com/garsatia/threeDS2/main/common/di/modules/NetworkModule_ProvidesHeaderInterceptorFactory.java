/*
 * Works like the handshake factory but calls NetworkModule.providesHeaderInterceptor. Both
 * factories yield okhttp3.Interceptor, so they are told apart only by their Named qualifier.
 * Nothing is cached in this class, so each get asks the module for an interceptor again.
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
public final class NetworkModule_ProvidesHeaderInterceptorFactory implements Factory<Interceptor> {
  public final NetworkModule module;

  public NetworkModule_ProvidesHeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return providesHeaderInterceptor(module);
  }

  public static NetworkModule_ProvidesHeaderInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesHeaderInterceptorFactory(module);
  }

  /**
   * A null result from the module becomes a NullPointerException through checkNotNullFromProvides.
   */
  public static Interceptor providesHeaderInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHeaderInterceptor());
  }
}
