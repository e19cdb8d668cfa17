/*
 * Supplies the challenge flow ApiClient by passing two RetrofitContract instances and a logger to
 * CoreModule.providesChallengeFlowClient. The qualifier metadata marks the binding as named, and
 * the scope metadata marks it as a singleton. get calls the module method each time it runs and
 * rejects a null result.
 */
package com.garsatia.core.di;

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient;
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvidesChallengeFlowClientFactory implements Factory<ApiClient> {
  public final CoreModule coreModule;

  // Passed as the first RetrofitContract argument to the module method.
  public final Provider<RetrofitContract> retrofitProvider;

  // Has the same type as retrofitProvider, so only the order of parameters tells the two apart.
  // Swapping them in the constructor or in create still compiles but hands the clients to the
  // module in reverse order.
  public final Provider<RetrofitContract> secondRetrofitProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public CoreModule_ProvidesChallengeFlowClientFactory(CoreModule coreModule,
      Provider<RetrofitContract> retrofitProvider,
      Provider<RetrofitContract> secondRetrofitProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    this.coreModule = coreModule;
    this.retrofitProvider = retrofitProvider;
    this.secondRetrofitProvider = secondRetrofitProvider;
    this.logWrapperProvider = logWrapperProvider;
  }

  @Override
  public ApiClient get() {
    // Resolves both Retrofit providers and the logger once per call, keeping the first and second
    // positions the module expects.
    return providesChallengeFlowClient(coreModule, retrofitProvider.get(), secondRetrofitProvider.get(), logWrapperProvider.get());
  }

  public static CoreModule_ProvidesChallengeFlowClientFactory create(CoreModule coreModule,
      Provider<RetrofitContract> retrofitProvider,
      Provider<RetrofitContract> secondRetrofitProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    return new CoreModule_ProvidesChallengeFlowClientFactory(coreModule, retrofitProvider, secondRetrofitProvider, logWrapperProvider);
  }

  public static ApiClient providesChallengeFlowClient(CoreModule instance,
      RetrofitContract retrofit, RetrofitContract secondRetrofit, LogWrapperContract logWrapper) {
    // Throws a NullPointerException if the module returns null, so a null ApiClient cannot enter
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesChallengeFlowClient(retrofit, secondRetrofit, logWrapper));
  }
}
