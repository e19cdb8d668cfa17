/*
 * Produces TimeOutCoroutineWrapper objects for Dagger from two stored providers, one for the
 * logger and one for a BaseCoroutineContext. create stores the providers, get draws one value from
 * each, and newInstance passes them to the constructor in that same order.
 */
package com.garsatia.threeDS2.main.common.utils.coroutines;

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
public final class TimeOutCoroutineWrapper_Factory implements Factory<TimeOutCoroutineWrapper> {
  public final Provider<LogWrapperContract> logWrapperProvider;

  public final Provider<BaseCoroutineContext> baseCoroutineContextProvider;

  public TimeOutCoroutineWrapper_Factory(Provider<LogWrapperContract> logWrapperProvider,
      Provider<BaseCoroutineContext> baseCoroutineContextProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.baseCoroutineContextProvider = baseCoroutineContextProvider;
  }

  // Calls logWrapperProvider.get() before baseCoroutineContextProvider.get(), since Java evaluates
  // arguments left to right, and returns a new wrapper each time.
  @Override
  public TimeOutCoroutineWrapper get() {
    return newInstance(logWrapperProvider.get(), baseCoroutineContextProvider.get());
  }

  public static TimeOutCoroutineWrapper_Factory create(
      Provider<LogWrapperContract> logWrapperProvider,
      Provider<BaseCoroutineContext> baseCoroutineContextProvider) {
    return new TimeOutCoroutineWrapper_Factory(logWrapperProvider, baseCoroutineContextProvider);
  }

  // Takes already resolved values, so it builds the wrapper without going through any Provider.
  public static TimeOutCoroutineWrapper newInstance(LogWrapperContract logWrapper,
      BaseCoroutineContext baseCoroutineContext) {
    return new TimeOutCoroutineWrapper(logWrapper, baseCoroutineContext);
  }
}
