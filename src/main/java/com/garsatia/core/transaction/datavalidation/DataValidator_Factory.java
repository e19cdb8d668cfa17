/*
 * Provides DataValidator objects that have a single LogWrapperContract dependency. get() takes one
 * logger from logWrapperProvider and passes it to newInstance, which calls the DataValidator
 * constructor, so each call returns a new validator.
 */
package com.garsatia.core.transaction.datavalidation;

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
public final class DataValidator_Factory implements Factory<DataValidator> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  public DataValidator_Factory(Provider<LogWrapperContract> logWrapperProvider) {
    this.logWrapperProvider = logWrapperProvider;
  }

  @Override
  public DataValidator get() {
    // The logger is looked up on each call, not when the factory is constructed.
    return newInstance(logWrapperProvider.get());
  }

  public static DataValidator_Factory create(Provider<LogWrapperContract> logWrapperProvider) {
    return new DataValidator_Factory(logWrapperProvider);
  }

  public static DataValidator newInstance(LogWrapperContract logWrapper) {
    return new DataValidator(logWrapper);
  }
}
