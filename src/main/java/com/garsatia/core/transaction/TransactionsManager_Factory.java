/*
 * Supplies TransactionsManager objects by holding one Provider for each of its ten constructor
 * dependencies. A get() call becomes one pull from each provider, and then newInstance runs the
 * constructor. The constructor, create, get and newInstance all use the same argument order. That
 * order matters because two of the parameters share the EncryptionContract type. The class
 * metadata names javax.inject.Named as a qualifier that is in use among these bindings.
 */
package com.garsatia.core.transaction;

import android.content.SharedPreferences;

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
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class TransactionsManager_Factory implements Factory<TransactionsManager> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  /**
   * encryptionProvider and secondEncryptionProvider have the same type, so only their position
   * tells them apart. Swapping them in any of the four argument lists still compiles, but it hands
   * TransactionsManager the wrong instance in each slot.
   */
  public final Provider<EncryptionContract> encryptionProvider;

  public final Provider<EncryptionContract> secondEncryptionProvider;

  public final Provider<ChallengeManagerContract> challengeManagerProvider;

  public final Provider<BaseCoroutineContext> baseCoroutineContextProvider;

  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  public final Provider<IntentManagerContract> intentManagerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<DataStoreManagerContract> dataStoreManagerProvider;

  public final Provider<CardSchemesMetadataStorageContract> cardSchemesMetadataStorageProvider;

  /**
   * Only stores the providers, and nothing is resolved yet. There is no null check, so a null
   * provider shows up only later, as a NullPointerException when get() calls it.
   */
  public TransactionsManager_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncryptionContract> encryptionProvider,
      Provider<EncryptionContract> secondEncryptionProvider,
      Provider<ChallengeManagerContract> challengeManagerProvider,
      Provider<BaseCoroutineContext> baseCoroutineContextProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<IntentManagerContract> intentManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataStoreManagerContract> dataStoreManagerProvider,
      Provider<CardSchemesMetadataStorageContract> cardSchemesMetadataStorageProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.encryptionProvider = encryptionProvider;
    this.secondEncryptionProvider = secondEncryptionProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.baseCoroutineContextProvider = baseCoroutineContextProvider;
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.cardSchemesMetadataStorageProvider = cardSchemesMetadataStorageProvider;
  }

  @Override
  public TransactionsManager get() {
    // Pulls one value from each provider in the listed order and builds a fresh
    // TransactionsManager. The factory holds no instance, so any sharing of objects comes from the
    // providers or the bindings, not from this class.
    return newInstance(logWrapperProvider.get(), encryptionProvider.get(), secondEncryptionProvider.get(), challengeManagerProvider.get(), baseCoroutineContextProvider.get(), encoderDecoderProvider.get(), intentManagerProvider.get(), sharedPreferencesProvider.get(), dataStoreManagerProvider.get(), cardSchemesMetadataStorageProvider.get());
  }

  /**
   * Same as calling the constructor with the same ten providers in the same order.
   */
  public static TransactionsManager_Factory create(
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncryptionContract> encryptionProvider,
      Provider<EncryptionContract> secondEncryptionProvider,
      Provider<ChallengeManagerContract> challengeManagerProvider,
      Provider<BaseCoroutineContext> baseCoroutineContextProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<IntentManagerContract> intentManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataStoreManagerContract> dataStoreManagerProvider,
      Provider<CardSchemesMetadataStorageContract> cardSchemesMetadataStorageProvider) {
    return new TransactionsManager_Factory(logWrapperProvider, encryptionProvider, secondEncryptionProvider, challengeManagerProvider, baseCoroutineContextProvider, encoderDecoderProvider, intentManagerProvider, sharedPreferencesProvider, dataStoreManagerProvider, cardSchemesMetadataStorageProvider);
  }

  /**
   * Builds a TransactionsManager from ready values without any providers, and get() routes through
   * it. A change to the TransactionsManager constructor's parameter list must therefore be copied
   * here, in get, in create and in the factory constructor, with the order kept.
   */
  public static TransactionsManager newInstance(LogWrapperContract logWrapper,
      EncryptionContract encryption, EncryptionContract secondEncryption,
      ChallengeManagerContract challengeManager, BaseCoroutineContext baseCoroutineContext,
      EncoderDecoderContract encoderDecoder, IntentManagerContract intentManager,
      SharedPreferences sharedPreferences, DataStoreManagerContract dataStoreManager,
      CardSchemesMetadataStorageContract cardSchemesMetadataStorage) {
    return new TransactionsManager(logWrapper, encryption, secondEncryption, challengeManager, baseCoroutineContext, encoderDecoder, intentManager, sharedPreferences, dataStoreManager, cardSchemesMetadataStorage);
  }
}
