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
    context: Context,
    private val apis: Array<out BaseFeatureAPI>,
    override val dependencyHolder: BaseDependencyHolder
) : MockAcsServerDependencies {
    /**
     * context must be the Application, or this cast fails.
     */
    override val appProvider: ApplicationProvider =
        ApplicationProviderImpl((context as Application))
    /**
     * This is declared non-null, while the core implementation reads the same property as
     * nullable. If the Common API returns null, construction fails here.
     */
    override val coroutineContextProvider: BaseCoroutineContext =
        (apis[0] as CommonFeatureApi).coroutineContext
    override val logger: LogWrapperContract =
        (apis[0] as CommonFeatureApi).logger
    /**
     * Getter-backed, so each access asks the Common API again instead of caching a value.
     */
    override val jsonRetrofit: RetrofitContract
        get() = (apis[0] as CommonFeatureApi).jsonRetrofit
    override val encoderDecoder: EncoderDecoderContract =
        (apis[1] as SharedFeatureApi).encoderDecoder
    /**
     * Both encryption properties are read on every access, and either may be null.
     */
    override val ecEncryption: EncryptionContract?
        get() = (apis[1] as SharedFeatureApi).ecEncryption
    override val rsaEncryption: EncryptionContract?
        get() = (apis[1] as SharedFeatureApi).rsaEncryption
    override val rootCheckerNative: RootCheckerNativeContract? =
        (apis[0] as CommonFeatureApi).rootCheckerNative
}
