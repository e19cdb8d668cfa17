/*
 * Supplies the card schemes metadata storage by passing a logger, an encoder/decoder and shared
 * preferences to CoreModule.providesCardSchemesMetadataStorage. The scope metadata marks the
 * binding as a singleton, but get itself calls the module method again on every call. Reusing a
 * single instance is therefore up to whatever holds this factory, not the factory. A null result
 * from the module is rejected at creation time.
 */
package com.garsatia.core.di;

import android.content.SharedPreferences;

import com.garsatia.core.utils.keys.CardSchemesMetadataStorageContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvidesCardSchemesMetadataStorageFactory implements Factory<CardSchemesMetadataStorageContract> {
  // The module is held directly rather than through a provider, because the provides method is an
  // instance method called on it.
  public final CoreModule coreModule;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public CoreModule_ProvidesCardSchemesMetadataStorageFactory(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.coreModule = coreModule;
    this.logWrapperProvider = logWrapperProvider;
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CardSchemesMetadataStorageContract get() {
    // Resolves the three providers in the order the module method takes them, once per call.
    return providesCardSchemesMetadataStorage(coreModule, logWrapperProvider.get(), encoderDecoderProvider.get(), sharedPreferencesProvider.get());
  }

  public static CoreModule_ProvidesCardSchemesMetadataStorageFactory create(
      CoreModule coreModule, Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CoreModule_ProvidesCardSchemesMetadataStorageFactory(coreModule, logWrapperProvider, encoderDecoderProvider, sharedPreferencesProvider);
  }

  // Static form of the binding that takes resolved values, so the module method can be called
  // without going through providers.
  public static CardSchemesMetadataStorageContract providesCardSchemesMetadataStorage(
      CoreModule instance, LogWrapperContract logWrapper, EncoderDecoderContract encoderDecoder,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing storage fails here instead of later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.providesCardSchemesMetadataStorage(logWrapper, encoderDecoder, sharedPreferences));
  }
}
