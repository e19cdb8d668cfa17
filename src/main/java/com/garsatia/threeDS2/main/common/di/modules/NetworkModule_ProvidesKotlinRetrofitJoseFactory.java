/*
 * Mirrors the Retrofit factory but calls NetworkModule.providesKotlinRetrofitJose, giving a second
 * Named RetrofitContract binding over an OkHttpClient taken from its provider. Its scope metadata
 * is empty, so no reuse is recorded, and each get asks the module again.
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
public final class NetworkModule_ProvidesKotlinRetrofitJoseFactory implements Factory<RetrofitContract> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesKotlinRetrofitJoseFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RetrofitContract get() {
    // The client is resolved on each get. This binding therefore uses whatever instance that
    // provider hands out at that moment.
    return providesKotlinRetrofitJose(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesKotlinRetrofitJoseFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesKotlinRetrofitJoseFactory(module, okHttpClientProvider);
  }

  /**
   * A null result from providesKotlinRetrofitJose is turned into a NullPointerException instead of
   * being injected.
   */
  public static RetrofitContract providesKotlinRetrofitJose(NetworkModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesKotlinRetrofitJose(okHttpClient));
  }
}
