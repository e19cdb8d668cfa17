/*
 * Assembles DataStoreManager objects from providers of a logging wrapper, an encoder/decoder and a
 * key store manager contract. The two static methods offer two routes. create wraps the providers
 * in a factory whose get resolves them on demand, while newInstance takes the three dependencies
 * already resolved. Both routes end in the same three-argument constructor, in the order logger,
 * encoder/decoder, key store manager.
 */
package com.garsatia.core.utils.storage;

import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.keystoremanager.KeyStoreManagerContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataStoreManager_Factory implements Factory<DataStoreManager> {
    public final Provider<LogWrapperContract> logWrapperProvider;

    public final Provider<EncoderDecoderContract> encoderDecoderProvider;

    /**
     * Held as a provider rather than a value, so the key store manager is requested only when get
     * runs.
     */
    public final Provider<KeyStoreManagerContract> keyStoreManagerProvider;

    public DataStoreManager_Factory(Provider<LogWrapperContract> logWrapperProvider,
                                    Provider<EncoderDecoderContract> encoderDecoderProvider,
                                    Provider<KeyStoreManagerContract> keyStoreManagerProvider) {
        this.logWrapperProvider = logWrapperProvider;
        this.encoderDecoderProvider = encoderDecoderProvider;
        this.keyStoreManagerProvider = keyStoreManagerProvider;
    }

    public static DataStoreManager_Factory create(Provider<LogWrapperContract> logWrapperProvider,
                                                  Provider<EncoderDecoderContract> encoderDecoderProvider,
                                                  Provider<KeyStoreManagerContract> keyStoreManagerProvider) {
        return new DataStoreManager_Factory(logWrapperProvider, encoderDecoderProvider, keyStoreManagerProvider);
    }

    public static DataStoreManager newInstance(
            LogWrapperContract logWrapper,
            EncoderDecoderContract encoderDecoder,
            KeyStoreManagerContract keyStoreManager) {
        return new DataStoreManager(logWrapper, encoderDecoder, keyStoreManager);
    }

    @Override
    public DataStoreManager get() {
        // Every call resolves all three providers again and builds a separate manager; this
        // factory caches nothing.
        return newInstance(logWrapperProvider.get(), encoderDecoderProvider.get(), keyStoreManagerProvider.get());
    }
}
