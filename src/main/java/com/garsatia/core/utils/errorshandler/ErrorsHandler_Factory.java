/*
 * Supplies ErrorsHandler objects that need only a logging wrapper. get resolves the provider and
 * passes the result to newInstance, which a component may call directly when it already has the
 * wrapper.
 */
package com.garsatia.core.utils.errorshandler;

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorsHandler_Factory implements Factory<ErrorsHandler> {
    public final Provider<LogWrapperContract> logWrapperProvider;

    public ErrorsHandler_Factory(Provider<LogWrapperContract> logWrapperProvider) {
        this.logWrapperProvider = logWrapperProvider;
    }

    public static ErrorsHandler_Factory create(Provider<LogWrapperContract> logWrapperProvider) {
        return new ErrorsHandler_Factory(logWrapperProvider);
    }

    public static ErrorsHandler newInstance(LogWrapperContract logWrapper) {
        return new ErrorsHandler(logWrapper);
    }

    @Override
    public ErrorsHandler get() {
        // Nothing here caches the result, so each call yields a separate handler.
        return newInstance(logWrapperProvider.get());
    }
}
