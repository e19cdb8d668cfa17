/*
 * Supplies an AssetsFilesLoaderContract by handing the Android Application and a log wrapper to
 * CommonModule.provideAssetsFilesLoader. get() resolves both providers on every call, application
 * first, and routes them through the static provideAssetsFilesLoader, which can also be called
 * directly with objects already built. The factory keeps no result, so repeated get() calls ask
 * the module for a fresh value each time.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import android.app.Application;

import com.garsatia.threeDS2.main.common.utils.files.AssetsFilesLoaderContract;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonModule_ProvideAssetsFilesLoaderFactory implements Factory<AssetsFilesLoaderContract> {
  public final CommonModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public CommonModule_ProvideAssetsFilesLoaderFactory(CommonModule module,
      Provider<Application> applicationProvider, Provider<LogWrapperContract> logWrapperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.logWrapperProvider = logWrapperProvider;
  }

  @Override
  public AssetsFilesLoaderContract get() {
    return provideAssetsFilesLoader(module, applicationProvider.get(), logWrapperProvider.get());
  }

  public static CommonModule_ProvideAssetsFilesLoaderFactory create(CommonModule module,
      Provider<Application> applicationProvider, Provider<LogWrapperContract> logWrapperProvider) {
    return new CommonModule_ProvideAssetsFilesLoaderFactory(module, applicationProvider, logWrapperProvider);
  }

  public static AssetsFilesLoaderContract provideAssetsFilesLoader(CommonModule instance,
      Application application, LogWrapperContract logWrapper) {
    // Exceptions thrown inside the module method pass through unchanged; only a null return is
    // turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetsFilesLoader(application, logWrapper));
  }
}
