/*
 * Produces ChallengeManager objects from twelve providers. Each get() asks every provider for one
 * value, in a fixed order, and hands the twelve values to newInstance, which calls the
 * ChallengeManager constructor. Because the factory keeps no instance, each get() gives a new
 * ChallengeManager. The same parameter order runs through the constructor, create, get and
 * newInstance, and two of the slots hold the same EncryptionContract type. The class metadata
 * lists javax.inject.Named as a qualifier in use.
 */
package com.garsatia.core.transaction.challenge;

import android.content.SharedPreferences;

import com.garsatia.core.domain.ChallengeRequestUseCase;
import com.garsatia.core.domain.ErrorMessageUseCase;
import com.garsatia.core.transaction.datavalidation.DataValidatorContract;
import com.garsatia.core.utils.errorshandler.ErrorsHandlerContract;
import com.garsatia.mockacsserver.utility.url.UrlBuilder;
import com.garsatia.sharedtemp.encryption.EncryptionContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.coroutines.TimeoutCoroutineWrapperContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class ChallengeManager_Factory implements Factory<ChallengeManager> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  /**
   * encryptionProvider fills the second constructor slot and secondEncryptionProvider the third.
   * Since both are Provider<EncryptionContract>, the compiler cannot catch a swap, and the wrong
   * instance would silently reach each slot.
   */
  public final Provider<EncryptionContract> encryptionProvider;

  public final Provider<EncryptionContract> secondEncryptionProvider;

  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  public final Provider<BaseCoroutineContext> baseCoroutineContextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<DataValidatorContract> dataValidatorProvider;

  public final Provider<ChallengeRequestUseCase> challengeRequestUseCaseProvider;

  public final Provider<ErrorMessageUseCase> errorMessageUseCaseProvider;

  public final Provider<TimeoutCoroutineWrapperContract> timeoutCoroutineWrapperProvider;

  public final Provider<ErrorsHandlerContract> errorsHandlerProvider;

  /**
   * Supplies the UrlBuilder. It is the last argument everywhere, and newInstance calls that
   * parameter url.
   */
  public final Provider<UrlBuilder> urlProvider;

  /**
   * Stores the twelve providers without calling any of them. A null provider is not noticed until
   * get() dereferences it.
   */
  public ChallengeManager_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncryptionContract> encryptionProvider,
      Provider<EncryptionContract> secondEncryptionProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<BaseCoroutineContext> baseCoroutineContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataValidatorContract> dataValidatorProvider,
      Provider<ChallengeRequestUseCase> challengeRequestUseCaseProvider,
      Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<TimeoutCoroutineWrapperContract> timeoutCoroutineWrapperProvider,
      Provider<ErrorsHandlerContract> errorsHandlerProvider, Provider<UrlBuilder> urlProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.encryptionProvider = encryptionProvider;
    this.secondEncryptionProvider = secondEncryptionProvider;
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.baseCoroutineContextProvider = baseCoroutineContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dataValidatorProvider = dataValidatorProvider;
    this.challengeRequestUseCaseProvider = challengeRequestUseCaseProvider;
    this.errorMessageUseCaseProvider = errorMessageUseCaseProvider;
    this.timeoutCoroutineWrapperProvider = timeoutCoroutineWrapperProvider;
    this.errorsHandlerProvider = errorsHandlerProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public ChallengeManager get() {
    // Resolves all twelve dependencies in declaration order on every call. If one provider throws,
    // the providers after it are not reached and no ChallengeManager is built.
    return newInstance(logWrapperProvider.get(), encryptionProvider.get(), secondEncryptionProvider.get(), encoderDecoderProvider.get(), baseCoroutineContextProvider.get(), sharedPreferencesProvider.get(), dataValidatorProvider.get(), challengeRequestUseCaseProvider.get(), errorMessageUseCaseProvider.get(), timeoutCoroutineWrapperProvider.get(), errorsHandlerProvider.get(), urlProvider.get());
  }

  /**
   * Same as calling the constructor with these providers in this order.
   */
  public static ChallengeManager_Factory create(Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncryptionContract> encryptionProvider,
      Provider<EncryptionContract> secondEncryptionProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<BaseCoroutineContext> baseCoroutineContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataValidatorContract> dataValidatorProvider,
      Provider<ChallengeRequestUseCase> challengeRequestUseCaseProvider,
      Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<TimeoutCoroutineWrapperContract> timeoutCoroutineWrapperProvider,
      Provider<ErrorsHandlerContract> errorsHandlerProvider, Provider<UrlBuilder> urlProvider) {
    return new ChallengeManager_Factory(logWrapperProvider, encryptionProvider, secondEncryptionProvider, encoderDecoderProvider, baseCoroutineContextProvider, sharedPreferencesProvider, dataValidatorProvider, challengeRequestUseCaseProvider, errorMessageUseCaseProvider, timeoutCoroutineWrapperProvider, errorsHandlerProvider, urlProvider);
  }

  /**
   * Direct path to the ChallengeManager constructor that skips the providers. It also defines the
   * argument order that get() must follow, so any change to the constructor's parameters has to be
   * made here, in get, in create and in the factory constructor together.
   */
  public static ChallengeManager newInstance(LogWrapperContract logWrapper,
      EncryptionContract encryption, EncryptionContract secondEncryption,
      EncoderDecoderContract encoderDecoder, BaseCoroutineContext baseCoroutineContext,
      SharedPreferences sharedPreferences, DataValidatorContract dataValidator,
      ChallengeRequestUseCase challengeRequestUseCase,
      ErrorMessageUseCase errorMessageUseCase,
      TimeoutCoroutineWrapperContract timeoutCoroutineWrapper,
      ErrorsHandlerContract errorsHandler, UrlBuilder url) {
    return new ChallengeManager(logWrapper, encryption, secondEncryption, encoderDecoder, baseCoroutineContext, sharedPreferences, dataValidator, challengeRequestUseCase, errorMessageUseCase, timeoutCoroutineWrapper, errorsHandler, url);
  }
}
