/*
 * Creates SdkMetadataClient objects from a RetrofitContract provider and a logging wrapper
 * provider, with javax.inject.Named recorded as the qualifier on its inputs. get pulls both values
 * and passes them to newInstance, which a component may also call directly with values it already
 * holds.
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
public final class SdkMetadataClient_Factory implements Factory<SdkMetadataClient> {
    /**
     * Read only inside get, so the Retrofit setup is not requested when the factory itself is
     * created.
     */
    public final Provider<RetrofitContract> retrofitProvider;

    public final Provider<LogWrapperContract> logWrapperProvider;

    public SdkMetadataClient_Factory(Provider<RetrofitContract> retrofitProvider,
                                     Provider<LogWrapperContract> logWrapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.logWrapperProvider = logWrapperProvider;
    }

    public static SdkMetadataClient_Factory create(Provider<RetrofitContract> retrofitProvider,
                                                   Provider<LogWrapperContract> logWrapperProvider) {
        return new SdkMetadataClient_Factory(retrofitProvider, logWrapperProvider);
    }

    public static SdkMetadataClient newInstance(
            RetrofitContract retrofit, LogWrapperContract logWrapper) {
        return new SdkMetadataClient(retrofit, logWrapper);
    }

    @Override
    public SdkMetadataClient get() {
        // Returns a new client on each call. A null provider given to the constructor is not
        // caught there and only fails here, with a NullPointerException.
        return newInstance(retrofitProvider.get(), logWrapperProvider.get());
    }
}
