/*
 * Supplies the ChallengeManagerContract by resolving twelve dependencies and passing them to
 * CoreModule.providesChallengeManager. These cover logging, two encryption instances, encoding,
 * coroutine context, shared preferences, data validation, the challenge request and error message
 * use cases, a timeout wrapper, error handling and a UrlBuilder. The qualifier metadata marks the
 * binding as named, and the scope metadata marks it as a singleton. get builds through the module
 * on every call, and a null result is rejected there.
 */
package com.garsatia.core.di;

import android.content.SharedPreferences;

import com.garsatia.core.domain.ChallengeRequestUseCase;
import com.garsatia.core.domain.ErrorMessageUseCase;
import com.garsatia.core.transaction.challenge.ChallengeManagerContract;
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
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvidesChallengeManagerFactory implements Factory<ChallengeManagerContract> {
  // The module instance whose providesChallengeManager builds the result; it is held directly
  // because that method is called on it.
  public final CoreModule coreModule;

  public final Provider<LogWrapperContract> logWrapperProvider;

  // First EncryptionContract argument to the module method.
  public final Provider<EncryptionContract> encryptionProvider;

  // Has the same type as encryptionProvider, so the two are distinguished only by position.
  // Exchanging them in the constructor or in create compiles but swaps which encryption the module
  // receives first.
  public final Provider<EncryptionContract> secondEncryptionProvider;

  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  public final Provider<BaseCoroutineContext> coroutineContextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<DataValidatorContract> dataValidatorProvider;

  // Passes the challenge request use case into the manager; the use case itself is built by a
  // separate binding over the challenge repository.
  public final Provider<ChallengeRequestUseCase> challengeRequestUseCaseProvider;

  public final Provider<ErrorMessageUseCase> errorMessageUseCaseProvider;

  // Supplies the timeout coroutine wrapper, a dependency separate from the base coroutine context
  // given by coroutineContextProvider.
  public final Provider<TimeoutCoroutineWrapperContract> timeoutCoroutineWrapperProvider;

  public final Provider<ErrorsHandlerContract> errorsHandlerProvider;

  // Supplies the UrlBuilder, the last argument to the module method.
  public final Provider<UrlBuilder> urlProvider;

  // Only stores the module and the twelve providers; nothing is resolved until get runs.
  public CoreModule_ProvidesChallengeManagerFactory(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncryptionContract> encryptionProvider,
      Provider<EncryptionContract> secondEncryptionProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataValidatorContract> dataValidatorProvider,
      Provider<ChallengeRequestUseCase> challengeRequestUseCaseProvider,
      Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<TimeoutCoroutineWrapperContract> timeoutCoroutineWrapperProvider,
      Provider<ErrorsHandlerContract> errorsHandlerProvider, Provider<UrlBuilder> urlProvider) {
    this.coreModule = coreModule;
    this.logWrapperProvider = logWrapperProvider;
    this.encryptionProvider = encryptionProvider;
    this.secondEncryptionProvider = secondEncryptionProvider;
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dataValidatorProvider = dataValidatorProvider;
    this.challengeRequestUseCaseProvider = challengeRequestUseCaseProvider;
    this.errorMessageUseCaseProvider = errorMessageUseCaseProvider;
    this.timeoutCoroutineWrapperProvider = timeoutCoroutineWrapperProvider;
    this.errorsHandlerProvider = errorsHandlerProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public ChallengeManagerContract get() {
    // Each provider is asked once per call, in the exact parameter order of
    // providesChallengeManager. The two EncryptionContract values keep their first and second
    // places.
    return providesChallengeManager(coreModule, logWrapperProvider.get(), encryptionProvider.get(), secondEncryptionProvider.get(), encoderDecoderProvider.get(), coroutineContextProvider.get(), sharedPreferencesProvider.get(), dataValidatorProvider.get(), challengeRequestUseCaseProvider.get(), errorMessageUseCaseProvider.get(), timeoutCoroutineWrapperProvider.get(), errorsHandlerProvider.get(), urlProvider.get());
  }

  // Static entry point that wraps the module and providers in a new factory without resolving
  // anything.
  public static CoreModule_ProvidesChallengeManagerFactory create(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<EncryptionContract> encryptionProvider,
      Provider<EncryptionContract> secondEncryptionProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataValidatorContract> dataValidatorProvider,
      Provider<ChallengeRequestUseCase> challengeRequestUseCaseProvider,
      Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<TimeoutCoroutineWrapperContract> timeoutCoroutineWrapperProvider,
      Provider<ErrorsHandlerContract> errorsHandlerProvider, Provider<UrlBuilder> urlProvider) {
    return new CoreModule_ProvidesChallengeManagerFactory(coreModule, logWrapperProvider, encryptionProvider, secondEncryptionProvider, encoderDecoderProvider, coroutineContextProvider, sharedPreferencesProvider, dataValidatorProvider, challengeRequestUseCaseProvider, errorMessageUseCaseProvider, timeoutCoroutineWrapperProvider, errorsHandlerProvider, urlProvider);
  }

  // Static form taking already resolved values, so a caller can obtain a manager from the module
  // without a Dagger graph.
  public static ChallengeManagerContract providesChallengeManager(CoreModule instance,
      LogWrapperContract logWrapper, EncryptionContract encryption,
      EncryptionContract secondEncryption, EncoderDecoderContract encoderDecoder,
      BaseCoroutineContext coroutineContext, SharedPreferences sharedPreferences,
      DataValidatorContract dataValidator, ChallengeRequestUseCase challengeRequestUseCase,
      ErrorMessageUseCase errorMessageUseCase,
      TimeoutCoroutineWrapperContract timeoutCoroutineWrapper, ErrorsHandlerContract errorsHandler,
      UrlBuilder url) {
    // Throws a NullPointerException if the module returns null, so a missing challenge manager
    // fails at creation.
    return Preconditions.checkNotNullFromProvides(instance.providesChallengeManager(logWrapper, encryption, secondEncryption, encoderDecoder, coroutineContext, sharedPreferences, dataValidator, challengeRequestUseCase, errorMessageUseCase, timeoutCoroutineWrapper, errorsHandler, url));
  }
}
