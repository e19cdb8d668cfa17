/*
 * Supplies a TransactionsManagerContract to the Dagger container. The constructor or create()
 * stores a module instance and ten providers, and each get() call resolves every provider and
 * passes the values, with the module, to the static providesTransactionsManager. That static
 * method delegates to the module's own providesTransactionsManager and rejects a null result. The
 * factory holds no built instance, so every get() call runs the module method again.
 */
package com.garsatia.core.di;

import android.content.SharedPreferences;

import com.garsatia.core.transaction.TransactionsManagerContract;
import com.garsatia.core.transaction.challenge.ChallengeManagerContract;
import com.garsatia.core.utils.keys.CardSchemesMetadataStorageContract;
import com.garsatia.core.utils.storage.DataStoreManagerContract;
import com.garsatia.sharedtemp.encryption.EncryptionContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata records singleton scope, and the qualifier metadata records that at least one
 * dependency is told apart by javax.inject.Named rather than by type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvidesTransactionsManagerFactory implements Factory<TransactionsManagerContract> {
  // Held directly rather than through a provider, so every get() call builds through this same
  // module object.
  public final CoreModule coreModule;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<EncryptionContract> encryptionProvider;

  // Has the same type as encryptionProvider, so the compiler cannot catch the two being swapped;
  // their order in the constructor, in create() and in the call inside get() must stay matched.
  public final Provider<EncryptionContract> secondEncryptionProvider;

  public final Provider<ChallengeManagerContract> challengeManagerProvider;

  public final Provider<BaseCoroutineContext> coroutineContextProvider;

  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  public final Provider<IntentManagerContract> intentManagerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<DataStoreManagerContract> dataStoreManagerProvider;

  public final Provider<CardSchemesMetadataStorageContract> cardSchemesMetadataStorageProvider;

  // Only stores references and calls no provider, so no dependency is resolved until get() is
  // called.
  public CoreModule_ProvidesTransactionsManagerFactory(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncryptionContract> encryptionProvider,
      Provider<EncryptionContract> secondEncryptionProvider,
      Provider<ChallengeManagerContract> challengeManagerProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<IntentManagerContract> intentManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataStoreManagerContract> dataStoreManagerProvider,
      Provider<CardSchemesMetadataStorageContract> cardSchemesMetadataStorageProvider) {
    this.coreModule = coreModule;
    this.logWrapperProvider = logWrapperProvider;
    this.encryptionProvider = encryptionProvider;
    this.secondEncryptionProvider = secondEncryptionProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.cardSchemesMetadataStorageProvider = cardSchemesMetadataStorageProvider;
  }

  @Override
  public TransactionsManagerContract get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order. If any
    // provider throws, the later providers are not resolved and the module method is not called.
    return providesTransactionsManager(coreModule, logWrapperProvider.get(), encryptionProvider.get(), secondEncryptionProvider.get(), challengeManagerProvider.get(), coroutineContextProvider.get(), encoderDecoderProvider.get(), intentManagerProvider.get(), sharedPreferencesProvider.get(), dataStoreManagerProvider.get(), cardSchemesMetadataStorageProvider.get());
  }

  // Does the same as the constructor, with the same argument order.
  public static CoreModule_ProvidesTransactionsManagerFactory create(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncryptionContract> encryptionProvider,
      Provider<EncryptionContract> secondEncryptionProvider,
      Provider<ChallengeManagerContract> challengeManagerProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<IntentManagerContract> intentManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataStoreManagerContract> dataStoreManagerProvider,
      Provider<CardSchemesMetadataStorageContract> cardSchemesMetadataStorageProvider) {
    return new CoreModule_ProvidesTransactionsManagerFactory(coreModule, logWrapperProvider, encryptionProvider, secondEncryptionProvider, challengeManagerProvider, coroutineContextProvider, encoderDecoderProvider, intentManagerProvider, sharedPreferencesProvider, dataStoreManagerProvider, cardSchemesMetadataStorageProvider);
  }

  // Can be called without a factory instance when all ten dependencies are already resolved.
  // Parameter order mirrors the module method's, including the two EncryptionContract values.
  public static TransactionsManagerContract providesTransactionsManager(CoreModule instance,
      LogWrapperContract logWrapper, EncryptionContract encryption,
      EncryptionContract secondEncryption, ChallengeManagerContract challengeManager,
      BaseCoroutineContext coroutineContext, EncoderDecoderContract encoderDecoder,
      IntentManagerContract intentManager, SharedPreferences sharedPreferences,
      DataStoreManagerContract dataStoreManager,
      CardSchemesMetadataStorageContract cardSchemesMetadataStorage) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null,
    // so a null manager fails here rather than in later code.
    return Preconditions.checkNotNullFromProvides(instance.providesTransactionsManager(logWrapper, encryption, secondEncryption, challengeManager, coroutineContext, encoderDecoder, intentManager, sharedPreferences, dataStoreManager, cardSchemesMetadataStorage));
  }
}
