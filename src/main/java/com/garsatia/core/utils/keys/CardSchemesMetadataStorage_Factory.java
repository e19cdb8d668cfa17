/*
 * Builds CardSchemesMetadataStorage objects from three providers: a logging wrapper, an
 * encoder/decoder and Android SharedPreferences. create only stores the providers. get resolves
 * them in the order logger, encoder/decoder, preferences and passes them to newInstance, which
 * hands them to the storage constructor in that same order. The factory keeps no state beyond the
 * three providers and keeps no object it has built.
 */
package com.garsatia.core.utils.keys;

import android.content.SharedPreferences;

import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardSchemesMetadataStorage_Factory implements Factory<CardSchemesMetadataStorage> {
    public final Provider<LogWrapperContract> logWrapperProvider;

    public final Provider<EncoderDecoderContract> encoderDecoderProvider;

    /**
     * Read only inside get, so a SharedPreferences instance is requested on each get call rather
     * than when the factory is built.
     */
    public final Provider<SharedPreferences> preferencesProvider;

    public CardSchemesMetadataStorage_Factory(Provider<LogWrapperContract> logWrapperProvider,
                                              Provider<EncoderDecoderContract> encoderDecoderProvider,
                                              Provider<SharedPreferences> preferencesProvider) {
        this.logWrapperProvider = logWrapperProvider;
        this.encoderDecoderProvider = encoderDecoderProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static CardSchemesMetadataStorage_Factory create(
            Provider<LogWrapperContract> logWrapperProvider,
            Provider<EncoderDecoderContract> encoderDecoderProvider,
            Provider<SharedPreferences> preferencesProvider) {
        return new CardSchemesMetadataStorage_Factory(logWrapperProvider, encoderDecoderProvider, preferencesProvider);
    }

    public static CardSchemesMetadataStorage newInstance(
            LogWrapperContract logWrapper,
            EncoderDecoderContract encoderDecoder,
            SharedPreferences preferences) {
        // Lets a caller that already holds all three values skip the providers; the argument order
        // must match the storage constructor.
        return new CardSchemesMetadataStorage(logWrapper, encoderDecoder, preferences);
    }

    @Override
    public CardSchemesMetadataStorage get() {
        return newInstance(
                logWrapperProvider.get(),
                encoderDecoderProvider.get(),
                preferencesProvider.get());
    }
}
