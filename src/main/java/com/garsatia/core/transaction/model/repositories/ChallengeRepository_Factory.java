/*
 * Builds ChallengeRepository objects for Dagger from two providers, one for the logging wrapper
 * and one for the challenge service facade. A component can keep a factory made by create and call
 * get, which resolves both providers on each call. It can also call newInstance directly when it
 * already holds both dependencies.
 */
package com.garsatia.core.transaction.model.repositories;

import com.garsatia.mockacsserver.facades.ChallengeService;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeRepository_Factory implements Factory<ChallengeRepository> {
    public final Provider<LogWrapperContract> logWrapperProvider;

    public final Provider<ChallengeService> facadeProvider;

    public ChallengeRepository_Factory(Provider<LogWrapperContract> logWrapperProvider,
                                       Provider<ChallengeService> facadeProvider) {
        this.logWrapperProvider = logWrapperProvider;
        this.facadeProvider = facadeProvider;
    }

    public static ChallengeRepository_Factory create(
            Provider<LogWrapperContract> logWrapperProvider, Provider<ChallengeService> facadeProvider) {
        return new ChallengeRepository_Factory(logWrapperProvider, facadeProvider);
    }

    public static ChallengeRepository newInstance(
            LogWrapperContract logWrapper, ChallengeService facade) {
        return new ChallengeRepository(logWrapper, facade);
    }

    @Override
    public ChallengeRepository get() {
        // Each call asks both providers again and constructs a new repository, so this factory
        // never hands out the same instance twice; any sharing has to come from the providers
        // themselves.
        return newInstance(logWrapperProvider.get(), facadeProvider.get());
    }
}
