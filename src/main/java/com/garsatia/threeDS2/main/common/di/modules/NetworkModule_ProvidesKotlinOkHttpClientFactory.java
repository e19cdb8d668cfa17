/*
 * Assembles an OkHttpClient from a Cache, two Interceptors, a log wrapper and a timeout coroutine
 * wrapper. Each is resolved from its provider when get runs, and construction is then delegated to
 * NetworkModule.providesKotlinOkHttpClient. The two Interceptor providers share a type, so only
 * their position tells them apart. The first must feed the module's first interceptor parameter
 * and the second its second. The client carries Named qualifier metadata and singleton scope
 * metadata, but the factory itself rebuilds on every get.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.coroutines.TimeoutCoroutineWrapperContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvidesKotlinOkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Cache> cacheProvider;

  /**
   * This is the first of two providers of the same type. Swapping it with
   * secondInterceptorProvider in create would still compile, but it would change which interceptor
   * the module receives in each slot.
   */
  public final Provider<Interceptor> firstInterceptorProvider;

  public final Provider<Interceptor> secondInterceptorProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<TimeoutCoroutineWrapperContract> timeoutCoroutineWrapperProvider;

  public NetworkModule_ProvidesKotlinOkHttpClientFactory(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<TimeoutCoroutineWrapperContract> timeoutCoroutineWrapperProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.firstInterceptorProvider = firstInterceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
    this.logWrapperProvider = logWrapperProvider;
    this.timeoutCoroutineWrapperProvider = timeoutCoroutineWrapperProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read left to right: cache, first interceptor, second interceptor, log wrapper,
    // then timeout wrapper. Any side effects of resolving them happen in that order, before the
    // module builds the client.
    return providesKotlinOkHttpClient(module, cacheProvider.get(), firstInterceptorProvider.get(), secondInterceptorProvider.get(), logWrapperProvider.get(), timeoutCoroutineWrapperProvider.get());
  }

  public static NetworkModule_ProvidesKotlinOkHttpClientFactory create(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<TimeoutCoroutineWrapperContract> timeoutCoroutineWrapperProvider) {
    return new NetworkModule_ProvidesKotlinOkHttpClientFactory(module, cacheProvider, firstInterceptorProvider, secondInterceptorProvider, logWrapperProvider, timeoutCoroutineWrapperProvider);
  }

  /**
   * The static form takes already-resolved dependencies in the same order as get. A null client
   * from the module throws a NullPointerException.
   */
  public static OkHttpClient providesKotlinOkHttpClient(NetworkModule instance, Cache cache,
      Interceptor firstInterceptor, Interceptor secondInterceptor, LogWrapperContract logWrapper,
      TimeoutCoroutineWrapperContract timeoutCoroutineWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesKotlinOkHttpClient(cache, firstInterceptor, secondInterceptor, logWrapper, timeoutCoroutineWrapper));
  }
}
