/*
 * Produces an ApiClient from the module's createChallengeFlowClient, using a Retrofit contract and
 * a logger resolved from providers on each get call. The static provideApiClient does the actual
 * build and null check, so it can also be called with values that are already resolved.
 */
package com.garsatia.mockacsserver.di;

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient;
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<ApiClient> {
  public final MockAcsServerModule component;

  public final Provider<RetrofitContract> retrofitProvider;

  public final Provider<LogWrapperContract> loggerProvider;

  public ApiClientFactory(MockAcsServerModule component, Provider<RetrofitContract> retrofitProvider,
      Provider<LogWrapperContract> loggerProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ApiClientFactory create(MockAcsServerModule component,
      Provider<RetrofitContract> retrofitProvider, Provider<LogWrapperContract> loggerProvider) {
    return new ApiClientFactory(component, retrofitProvider, loggerProvider);
  }

  public static ApiClient provideApiClient(MockAcsServerModule instance, RetrofitContract retrofit,
      LogWrapperContract logger) {
    // A null result from createChallengeFlowClient raises NullPointerException here, so it never
    // reaches injected code.
    return Preconditions.checkNotNullFromProvides(instance.createChallengeFlowClient(retrofit, logger));
  }

  public ApiClient getApiClient() {
    return provideApiClient(component, retrofitProvider.get(), loggerProvider.get());
  }

  @Override
  public ApiClient get() {
    return getApiClient();
  }
}
