/*
 * Lists what the mock ACS server feature needs from its host, one getter per service. The
 * component in this feature wraps every getter in a provider that throws if the getter returns
 * null.
 */
package com.garsatia.mockacsserver;

import com.garsatia.sharedtemp.encryption.EncryptionContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract;
import com.garsatia.threeDS2.main.module_injector.BaseFeatureDependencies;

public interface MockAcsServerDependencies extends BaseFeatureDependencies {
    ApplicationProvider getAppProvider();

    BaseCoroutineContext getCoroutineContextProvider();

    LogWrapperContract getLogger();

    EncoderDecoderContract getEncoderDecoder();

    RootCheckerNativeContract getRootCheckerNative();

    /**
     * Both encryption getters return EncryptionContract, so only the method name tells them apart,
     * and swapping them at a call site still compiles.
     */
    EncryptionContract getRsaEncryption();

    EncryptionContract getEcEncryption();

    RetrofitContract getJsonRetrofit();
}
