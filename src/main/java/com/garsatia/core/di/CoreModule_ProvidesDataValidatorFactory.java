/*
 * Supplies the DataValidatorContract by passing only a logger to CoreModule.providesDataValidator.
 * The ChallengeManagerContract binding takes this validator as one of its inputs. The scope
 * metadata marks the binding as a singleton, although get calls the module method on every call.
 */
package com.garsatia.core.di;

import com.garsatia.core.transaction.datavalidation.DataValidatorContract;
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
    "rawtypes"
})
public final class CoreModule_ProvidesDataValidatorFactory implements Factory<DataValidatorContract> {
  public final CoreModule coreModule;

  public final Provider<LogWrapperContract> logWrapperProvider;

  public CoreModule_ProvidesDataValidatorFactory(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider) {
    this.coreModule = coreModule;
    this.logWrapperProvider = logWrapperProvider;
  }

  @Override
  public DataValidatorContract get() {
    // Resolves the logger once per call and delegates to the static form.
    return providesDataValidator(coreModule, logWrapperProvider.get());
  }

  public static CoreModule_ProvidesDataValidatorFactory create(CoreModule coreModule,
      Provider<LogWrapperContract> logWrapperProvider) {
    return new CoreModule_ProvidesDataValidatorFactory(coreModule, logWrapperProvider);
  }

  // Static form taking a resolved logger, usable without providers.
  public static DataValidatorContract providesDataValidator(CoreModule instance,
      LogWrapperContract logWrapper) {
    // Throws a NullPointerException if the module returns null, rejecting a null validator at
    // creation.
    return Preconditions.checkNotNullFromProvides(instance.providesDataValidator(logWrapper));
  }
}
