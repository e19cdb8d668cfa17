/*
 * Supplies a RetrofitContract by passing the OkHttpClient from its provider to
 * NetworkModule.providesKotlinRetrofit. Its ScopeMetadata is empty, unlike the singleton-marked
 * factories beside it, so nothing here marks the result for reuse. Each get can yield another
 * RetrofitContract built on whatever client the provider returns. The Named qualifier keeps it
 * apart from the other RetrofitContract binding.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvidesKotlinRetrofitFactory implements Factory<RetrofitContract> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesKotlinRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RetrofitContract get() {
    return providesKotlinRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesKotlinRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesKotlinRetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * The static form accepts an already-resolved client. A null RetrofitContract from the module
   * throws a NullPointerException here.
   */
  public static RetrofitContract providesKotlinRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesKotlinRetrofit(okHttpClient));
  }
}
