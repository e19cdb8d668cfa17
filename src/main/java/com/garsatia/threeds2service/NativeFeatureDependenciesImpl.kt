package com.garsatia.threeds2service

import android.app.Application
import android.content.Context
import com.garsatia.mockacsserver.MockAcsServerDependencies
import com.garsatia.sharedtemp.SharedFeatureApi
import com.garsatia.sharedtemp.encryption.EncryptionContract
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.threeDS2.main.common.CommonFeatureApi
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProviderImpl
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI

/**
 * Expects apis in the order used by NativeBlockDependencyHolder, with index 0 as CommonFeatureApi
 * and index 1 as SharedFeatureApi. A different order or a shorter array throws during
 * construction.
 */
class NativeFeatureDependenciesImpl(
    private val context: Context,
    private val apis: Array<out BaseFeatureAPI>,
    override val dependencyHolder: BaseDependencyHolder
) : MockAcsServerDependencies {
    /**
     * context must be the Application, or this cast fails.
     */
    override fun getAppProvider(): ApplicationProvider =
        ApplicationProviderImpl((context as Application))
    /**
     * This is declared non-null, while the core implementation reads the same property as
     * nullable. If the Common API returns null, this call fails.
     */
    override fun getCoroutineContextProvider(): BaseCoroutineContext =
        (apis[0] as CommonFeatureApi).coroutineContext
    override fun getLogger(): LogWrapperContract =
        (apis[0] as CommonFeatureApi).logger
    /**
     * Each call asks the Common API again instead of caching a value.
     */
    override fun getJsonRetrofit(): RetrofitContract =
        (apis[0] as CommonFeatureApi).jsonRetrofit
    override fun getEncoderDecoder(): EncoderDecoderContract =
        (apis[1] as SharedFeatureApi).encoderDecoder
    /**
     * Both encryption getters are read on every call, and either may be null.
     */
    override fun getEcEncryption(): EncryptionContract? =
        (apis[1] as SharedFeatureApi).ecEncryption
    override fun getRsaEncryption(): EncryptionContract? =
        (apis[1] as SharedFeatureApi).rsaEncryption
    override fun getRootCheckerNative(): RootCheckerNativeContract? =
        (apis[0] as CommonFeatureApi).rootCheckerNative
}
