/*
 * Fills a BaseFragment's injectable fields from five providers, in the same way as the activity
 * injector but without a customization manager. injectMembers sets the parent-level view model
 * factory and Android injector through ViewModelFragment_MembersInjector. It then sets the
 * fragment's own coroutine context, logger and data store manager through the static setters here.
 * The constructor and create only store the providers, and resolution happens on each
 * injectMembers call.
 */
package com.garsatia.feature.presentation.baseui;

import androidx.lifecycle.ViewModelProvider;

import com.garsatia.core.utils.storage.DataStoreManagerContract;
import com.garsatia.feature.compose.ViewModelFragment_MembersInjector;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The doubled name follows the target field, which is itself called coroutineContextProvider.
   * This provider yields a BaseCoroutineContext, not another provider.
   */
  public final Provider<BaseCoroutineContext> coroutineContextProviderProvider;

  public final Provider<LogWrapperContract> loggerProvider;

  public final Provider<DataStoreManagerContract> dataStoreManagerProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseCoroutineContext> coroutineContextProviderProvider,
      Provider<LogWrapperContract> loggerProvider,
      Provider<DataStoreManagerContract> dataStoreManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.loggerProvider = loggerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseCoroutineContext> coroutineContextProviderProvider,
      Provider<LogWrapperContract> loggerProvider,
      Provider<DataStoreManagerContract> dataStoreManagerProvider) {
    return new BaseFragment_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, coroutineContextProviderProvider, loggerProvider, dataStoreManagerProvider);
  }

  /**
   * Assigns BaseFragment.coroutineContextProvider directly, so that field must not be private.
   */
  @InjectedFieldSignature("com.garsatia.feature.presentation.baseui.BaseFragment.coroutineContextProvider")
  public static void injectCoroutineContextProvider(BaseFragment instance,
      BaseCoroutineContext coroutineContextProvider) {
    instance.coroutineContextProvider = coroutineContextProvider;
  }

  @InjectedFieldSignature("com.garsatia.feature.presentation.baseui.BaseFragment.logger")
  public static void injectLogger(BaseFragment instance, LogWrapperContract logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.garsatia.feature.presentation.baseui.BaseFragment.dataStoreManager")
  public static void injectDataStoreManager(BaseFragment instance,
      DataStoreManagerContract dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  /**
   * Unlike the activity injector, this sets the view model factory before the Android injector.
   * Each get is called again on every injection, and an exception from any provider stops the
   * remaining assignments.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ViewModelFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCoroutineContextProvider(instance, coroutineContextProviderProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }
}
