/*
 * Supplies the errors handler by passing a logger, fetched from its Provider on each get call, to
 * CoreModule's providesErrorHandler and rejecting a null result.
 */
package com.garsatia.core.di;

import com.garsatia.core.utils.errorshandler.ErrorsHandlerContract;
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
public final class CoreModule_ProvidesErrorHandlerFactory implements Factory<ErrorsHandlerContract> {
  public final CoreModule module;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public CoreModule_ProvidesErrorHandlerFactory(
      CoreModule module, Provider<LogWrapperContract> logWrapperProvider) {
    this.module = module;
    this.logWrapperProvider = logWrapperProvider;
  }

  @Override
  public ErrorsHandlerContract get() {
    // Every get call does a new logger lookup and a new module call; nothing is cached in this
    // factory despite the Singleton scope metadata.
    return providesErrorHandler(module, logWrapperProvider.get());
  }

  public static CoreModule_ProvidesErrorHandlerFactory create(
      CoreModule module, Provider<LogWrapperContract> logWrapperProvider) {
    return new CoreModule_ProvidesErrorHandlerFactory(module, logWrapperProvider);
  }

  public static ErrorsHandlerContract providesErrorHandler(
      CoreModule instance, LogWrapperContract logWrapper) {
    // Throws NullPointerException when the module method returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(
        instance.providesErrorHandler(logWrapper));
  }
}
