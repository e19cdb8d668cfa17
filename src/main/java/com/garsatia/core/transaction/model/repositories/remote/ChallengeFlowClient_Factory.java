/*
 * Builds ChallengeFlowClient objects from two RetrofitContract providers and a logging wrapper
 * provider. Both network providers have the same type, so only their position tells them apart:
 * the first becomes retrofit and the second secondaryRetrofit. create, the constructor,
 * newInstance and get all keep that order. The qualifier metadata records javax.inject.Named as
 * the qualifier involved in these inputs.
 */
package com.garsatia.core.transaction.model.repositories.remote;

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ChallengeFlowClient_Factory implements Factory<ChallengeFlowClient> {
    public final Provider<RetrofitContract> retrofitProvider;

    /**
     * Swapping this with retrofitProvider would still compile, since the types match, but each
     * client would then receive the other Retrofit setup in each slot.
     */
    public final Provider<RetrofitContract> secondaryRetrofitProvider;

    public final Provider<LogWrapperContract> logWrapperProvider;

    public ChallengeFlowClient_Factory(Provider<RetrofitContract> retrofitProvider,
                                       Provider<RetrofitContract> secondaryRetrofitProvider,
                                       Provider<LogWrapperContract> logWrapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.secondaryRetrofitProvider = secondaryRetrofitProvider;
        this.logWrapperProvider = logWrapperProvider;
    }

    public static ChallengeFlowClient_Factory create(
            Provider<RetrofitContract> retrofitProvider,
            Provider<RetrofitContract> secondaryRetrofitProvider,
            Provider<LogWrapperContract> logWrapperProvider) {
        return new ChallengeFlowClient_Factory(retrofitProvider, secondaryRetrofitProvider, logWrapperProvider);
    }

    public static ChallengeFlowClient newInstance(
            RetrofitContract retrofit, RetrofitContract secondaryRetrofit, LogWrapperContract logWrapper) {
        return new ChallengeFlowClient(retrofit, secondaryRetrofit, logWrapper);
    }

    @Override
    public ChallengeFlowClient get() {
        // Resolves the three providers from left to right and returns a new client on every call.
        return newInstance(retrofitProvider.get(), secondaryRetrofitProvider.get(), logWrapperProvider.get());
    }
}
