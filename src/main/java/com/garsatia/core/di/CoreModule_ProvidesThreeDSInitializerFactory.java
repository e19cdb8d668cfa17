/*
 * Supplies the 3DS initializer by resolving eight dependencies, among them the metadata use case,
 * keys loader, native root checker and card scheme metadata storage, and passing them to
 * CoreModule's providesThreeDSInitializer. The factory holds the module and one Provider per
 * dependency. get asks each Provider in parameter order, then calls the static
 * providesThreeDSInitializer, which calls the module and throws NullPointerException on a null
 * result. Each build also calls get on the metadata use case provider. No instance is cached here.
 */
package com.garsatia.core.di;

import com.garsatia.core.domain.MetadataUseCase;
import com.garsatia.core.initialization.ThreeDSInitializerContract;
import com.garsatia.core.utils.keys.CardSchemesMetadataStorageContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.files.AssetsFilesLoaderContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.common.utils.metadata.KeysLoaderContract;
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata; this class keeps no built initializer, so each get runs
 * the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvidesThreeDSInitializerFactory implements Factory<ThreeDSInitializerContract> {
  public final CoreModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<AssetsFilesLoaderContract> assetsFilesLoaderProvider;

  public final Provider<KeysLoaderContract> keysLoaderProvider;

  public final Provider<BaseCoroutineContext> coroutineContextProvider;

  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  /**
   * Same MetadataUseCase type that the metadata use case factory in this package produces; calling
   * get on this provider is what triggers that binding when the two are wired together.
   */
  public final Provider<MetadataUseCase> metadataUseCaseProvider;

  public final Provider<RootCheckerNativeContract> rootCheckerNativeProvider;

  public final Provider<CardSchemesMetadataStorageContract> cardSchemesMetadataStorageProvider;

  /**
   * Only stores references; no provider is called until get, so the order in which the component
   * creates factories causes no dependency resolution.
   */
  public CoreModule_ProvidesThreeDSInitializerFactory(
      CoreModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<AssetsFilesLoaderContract> assetsFilesLoaderProvider,
      Provider<KeysLoaderContract> keysLoaderProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<MetadataUseCase> metadataUseCaseProvider,
      Provider<RootCheckerNativeContract> rootCheckerNativeProvider,
      Provider<CardSchemesMetadataStorageContract> cardSchemesMetadataStorageProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
    this.assetsFilesLoaderProvider = assetsFilesLoaderProvider;
    this.keysLoaderProvider = keysLoaderProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.metadataUseCaseProvider = metadataUseCaseProvider;
    this.rootCheckerNativeProvider = rootCheckerNativeProvider;
    this.cardSchemesMetadataStorageProvider = cardSchemesMetadataStorageProvider;
  }

  @Override
  public ThreeDSInitializerContract get() {
    // Arguments are evaluated left to right, so the logger is fetched first and the card scheme
    // metadata storage last; an exception from any provider aborts before the module is called.
    return providesThreeDSInitializer(
        module,
        logWrapperProvider.get(),
        assetsFilesLoaderProvider.get(),
        keysLoaderProvider.get(),
        coroutineContextProvider.get(),
        encoderDecoderProvider.get(),
        metadataUseCaseProvider.get(),
        rootCheckerNativeProvider.get(),
        cardSchemesMetadataStorageProvider.get());
  }

  /**
   * Static factory method matching the constructor argument for argument.
   */
  public static CoreModule_ProvidesThreeDSInitializerFactory create(
      CoreModule module,
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<AssetsFilesLoaderContract> assetsFilesLoaderProvider,
      Provider<KeysLoaderContract> keysLoaderProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<MetadataUseCase> metadataUseCaseProvider,
      Provider<RootCheckerNativeContract> rootCheckerNativeProvider,
      Provider<CardSchemesMetadataStorageContract> cardSchemesMetadataStorageProvider) {
    return new CoreModule_ProvidesThreeDSInitializerFactory(
        module,
        logWrapperProvider,
        assetsFilesLoaderProvider,
        keysLoaderProvider,
        coroutineContextProvider,
        encoderDecoderProvider,
        metadataUseCaseProvider,
        rootCheckerNativeProvider,
        cardSchemesMetadataStorageProvider);
  }

  public static ThreeDSInitializerContract providesThreeDSInitializer(
      CoreModule instance,
      LogWrapperContract logWrapper,
      AssetsFilesLoaderContract assetsFilesLoader,
      KeysLoaderContract keysLoader,
      BaseCoroutineContext coroutineContext,
      EncoderDecoderContract encoderDecoder,
      MetadataUseCase metadataUseCase,
      RootCheckerNativeContract rootCheckerNative,
      CardSchemesMetadataStorageContract cardSchemesMetadataStorage) {
    // checkNotNullFromProvides turns a null initializer from the module into a
    // NullPointerException, so dependents never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesThreeDSInitializer(
            logWrapper,
            assetsFilesLoader,
            keysLoader,
            coroutineContext,
            encoderDecoder,
            metadataUseCase,
            rootCheckerNative,
            cardSchemesMetadataStorage));
  }
}
