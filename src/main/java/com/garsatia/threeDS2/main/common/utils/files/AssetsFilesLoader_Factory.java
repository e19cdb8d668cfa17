/*
 * Creates AssetsFilesLoader instances for Dagger from a logger and the Android Application itself,
 * rather than the ApplicationProvider wrapper used by several other factories here. get resolves
 * both providers and forwards them through newInstance to the constructor.
 */
package com.garsatia.threeDS2.main.common.utils.files;

import android.app.Application;

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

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
public final class AssetsFilesLoader_Factory implements Factory<AssetsFilesLoader> {
  // Despite its name, this holds a Provider of android.app.Application, not an
  // ApplicationProvider.
  public final Provider<Application> applicationProvider;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public AssetsFilesLoader_Factory(Provider<Application> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    this.applicationProvider = applicationProvider;
    this.logWrapperProvider = logWrapperProvider;
  }

  // Every call produces a new AssetsFilesLoader. Failures from either provider surface here
  // unchanged.
  @Override
  public AssetsFilesLoader get() {
    return newInstance(applicationProvider.get(), logWrapperProvider.get());
  }

  public static AssetsFilesLoader_Factory create(Provider<Application> applicationProvider,
      Provider<LogWrapperContract> logWrapperProvider) {
    return new AssetsFilesLoader_Factory(applicationProvider, logWrapperProvider);
  }

  public static AssetsFilesLoader newInstance(Application application,
      LogWrapperContract logWrapper) {
    return new AssetsFilesLoader(application, logWrapper);
  }
}
