/*
 * Dagger module that tells the graph how to build the challenge-flow network client, the ACS URL
 * builder and the challenge facade, each returned as its interface type so injection sites see
 * only interfaces. The facade provider asks for an ApiClient, which the first provider here can
 * supply. No provider carries a scope, so Dagger calls it again for each injection.
 */
package com.garsatia.mockacsserver.di

import com.garsatia.mockacsserver.facades.ChallengeService
import com.garsatia.mockacsserver.facades.MockAcsServerFacade
import com.garsatia.mockacsserver.model.remote.ChallengeFlowClient
import com.garsatia.mockacsserver.utility.url.AcsUrlManager
import com.garsatia.mockacsserver.utility.url.UrlBuilder
import com.garsatia.sharedtemp.encryption.EncryptionContract
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.retrofit.ApiClient
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract
import dagger.Module
import dagger.Provides

@Module
class MockAcsServerModule {

    /**
     * Builds the client from the shared Retrofit contract and logger.
     */
    @Provides
    fun createChallengeFlowClient(
        jsonRetrofit: RetrofitContract,
        logger: LogWrapperContract
    ): ApiClient = ChallengeFlowClient(jsonRetrofit, logger)

    /**
     * Needs the application provider and native root checker to build URLs.
     */
    @Provides
    fun createAcsUrlManager(
        app: ApplicationProvider,
        rootCheckerNative: RootCheckerNativeContract
    ): UrlBuilder = AcsUrlManager(app, rootCheckerNative)

    /**
     * Both encryption arguments share one type and are passed by position, so swapping them still
     * compiles but mixes the RSA and EC roles.
     */
    @Provides
    fun createMockAcsServerFacade(
        logger: LogWrapperContract,
        coroutineContextProvider: BaseCoroutineContext,
        rsaEncryption: EncryptionContract,
        ecEncryption: EncryptionContract,
        encoderDecoder: EncoderDecoderContract,
        challengeFlowClient: ApiClient
    ): ChallengeService =
        MockAcsServerFacade(
            logger,
            coroutineContextProvider,
            rsaEncryption,
            ecEncryption,
            encoderDecoder,
            challengeFlowClient
        )
}
