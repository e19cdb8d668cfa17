/*
 * Supplies a DataStoreManagerContract to the Dagger container. get() resolves the log wrapper,
 * encoder/decoder and key store manager providers and hands them, with the stored module, to the
 * static providesUserPreferenceStore. That method calls the module's method of the same name and
 * rejects a null result. No instance is kept, so each get() builds through the module again.
 */
package com.garsatia.core.di;

import com.garsatia.core.utils.storage.DataStoreManagerContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.keystoremanager.KeyStoreManagerContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata is empty, so each of the three dependencies is matched by type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvidesUserPreferenceStoreFactory implements Factory<DataStoreManagerContract> {
  public final CoreModule coreModule;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  public final Provider<KeyStoreManagerContract> keyStoreManagerProvider;

  public CoreModule_ProvidesUserPreferenceStoreFactory(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<KeyStoreManagerContract> keyStoreManagerProvider) {
    this.coreModule = coreModule;
    this.logWrapperProvider = logWrapperProvider;
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
  }

  @Override
  public DataStoreManagerContract get() {
    // Arguments resolve left to right, so the log wrapper is obtained first and the key store
    // manager last. A provider that throws stops the call before the module is reached.
    return providesUserPreferenceStore(coreModule, logWrapperProvider.get(), encoderDecoderProvider.get(), keyStoreManagerProvider.get());
  }

  public static CoreModule_ProvidesUserPreferenceStoreFactory create(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<KeyStoreManagerContract> keyStoreManagerProvider) {
    return new CoreModule_ProvidesUserPreferenceStoreFactory(coreModule, logWrapperProvider, encoderDecoderProvider, keyStoreManagerProvider);
  }

  public static DataStoreManagerContract providesUserPreferenceStore(CoreModule instance,
      LogWrapperContract logWrapper, EncoderDecoderContract encoderDecoder,
      KeyStoreManagerContract keyStoreManager) {
    // A null return from the module causes a NullPointerException here rather than being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providesUserPreferenceStore(logWrapper, encoderDecoder, keyStoreManager));
  }
}
