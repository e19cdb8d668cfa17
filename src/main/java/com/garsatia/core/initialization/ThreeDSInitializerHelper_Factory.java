/*
 * Assembles a ThreeDSInitializerHelper from eight collaborators: a logger, an asset file loader, a
 * keys loader, a coroutine context, an encoder/decoder, the metadata use case, a root checker and
 * card scheme metadata storage. The graph supplies one provider per collaborator through create()
 * or the constructor. get() resolves all eight in a fixed order before newInstance calls the
 * helper's constructor. The metadata use case provider can itself be a MetadataUseCase_Factory, in
 * which case resolving it also triggers that factory's own provider calls.
 */
package com.garsatia.core.initialization;

import com.garsatia.core.domain.MetadataUseCase;
import com.garsatia.core.utils.keys.CardSchemesMetadataStorageContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.files.AssetsFilesLoaderContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.metadata.KeysLoaderContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreeDSInitializerHelper_Factory implements Factory<ThreeDSInitializerHelper> {
  // The eight provider fields are set once in the constructor and never reassigned; none is
  // checked for null until get() dereferences it.
  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<AssetsFilesLoaderContract> assetsFilesLoaderProvider;

  public final Provider<KeysLoaderContract> keysLoaderProvider;

  public final Provider<BaseCoroutineContext> coroutineContextProvider;

  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  // Each get() asks this provider for a value, so if it is a MetadataUseCase_Factory, every helper
  // receives a newly built MetadataUseCase.
  public final Provider<MetadataUseCase> metadataUseCaseProvider;

  public final Provider<RootCheckerNativeContract> rootCheckerProvider;

  public final Provider<CardSchemesMetadataStorageContract> cardSchemesStorageProvider;

  // The parameter order here, in create() and in newInstance must line up; because all eight types
  // differ, a mismatch is a compile error rather than silently wrong wiring.
  public ThreeDSInitializerHelper_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<AssetsFilesLoaderContract> assetsFilesLoaderProvider,
      Provider<KeysLoaderContract> keysLoaderProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<MetadataUseCase> metadataUseCaseProvider,
      Provider<RootCheckerNativeContract> rootCheckerProvider,
      Provider<CardSchemesMetadataStorageContract> cardSchemesStorageProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.assetsFilesLoaderProvider = assetsFilesLoaderProvider;
    this.keysLoaderProvider = keysLoaderProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.metadataUseCaseProvider = metadataUseCaseProvider;
    this.rootCheckerProvider = rootCheckerProvider;
    this.cardSchemesStorageProvider = cardSchemesStorageProvider;
  }

  @Override
  public ThreeDSInitializerHelper get() {
    // Providers are resolved left to right. If, say, the fifth one (encoderDecoder) throws, the
    // first four values have already been fetched and are discarded, and the last three providers
    // are never asked.
    return newInstance(logWrapperProvider.get(), assetsFilesLoaderProvider.get(), keysLoaderProvider.get(), coroutineContextProvider.get(), encoderDecoderProvider.get(), metadataUseCaseProvider.get(), rootCheckerProvider.get(), cardSchemesStorageProvider.get());
  }

  public static ThreeDSInitializerHelper_Factory create(
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<AssetsFilesLoaderContract> assetsFilesLoaderProvider,
      Provider<KeysLoaderContract> keysLoaderProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<MetadataUseCase> metadataUseCaseProvider,
      Provider<RootCheckerNativeContract> rootCheckerProvider,
      Provider<CardSchemesMetadataStorageContract> cardSchemesStorageProvider) {
    return new ThreeDSInitializerHelper_Factory(logWrapperProvider, assetsFilesLoaderProvider, keysLoaderProvider, coroutineContextProvider, encoderDecoderProvider, metadataUseCaseProvider, rootCheckerProvider, cardSchemesStorageProvider);
  }

  // Lets a caller holding all eight collaborators build the helper without any providers; the
  // arguments go to the constructor in the same order.
  public static ThreeDSInitializerHelper newInstance(LogWrapperContract logWrapper,
      AssetsFilesLoaderContract assetsFilesLoader, KeysLoaderContract keysLoader,
      BaseCoroutineContext coroutineContext, EncoderDecoderContract encoderDecoder,
      MetadataUseCase metadataUseCase, RootCheckerNativeContract rootChecker,
      CardSchemesMetadataStorageContract cardSchemesStorage) {
    return new ThreeDSInitializerHelper(logWrapper, assetsFilesLoader, keysLoader, coroutineContext, encoderDecoder, metadataUseCase, rootChecker, cardSchemesStorage);
  }
}
