/*
 * Fills the injectable fields of a BaseActivity from six providers. A component builds one
 * injector through create or the constructor, then calls injectMembers for each activity instance.
 * That method first passes the Android injector and the view model factory to
 * ViewModelActivity_MembersInjector, which sets the fields the parent type declares. It then
 * writes the logger, coroutine context, customization manager and data store manager through the
 * static inject methods here, which can also be called on their own to set a single field.
 */
package com.garsatia.feature.presentation.baseui;

import androidx.lifecycle.ViewModelProvider;

import com.garsatia.core.utils.storage.DataStoreManagerContract;
import com.garsatia.feature.compose.ViewModelActivity_MembersInjector;
import com.garsatia.feature.presentation.customization.LayoutCustomization;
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
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Supplies the dispatching Android injector. Like every provider here, get is called once per
   * injectMembers call, so whether activities share one instance depends on how the provider was
   * built.
   */
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public final Provider<LogWrapperContract> loggerProvider;

  public final Provider<BaseCoroutineContext> coroutineContextProvider;

  public final Provider<LayoutCustomization> customizationManagerProvider;

  public final Provider<DataStoreManagerContract> dataStoreManagerProvider;

  /**
   * Only stores the six providers and calls none of them; nothing is resolved until injectMembers
   * runs.
   */
  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogWrapperContract> loggerProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<LayoutCustomization> customizationManagerProvider,
      Provider<DataStoreManagerContract> dataStoreManagerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.customizationManagerProvider = customizationManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the arguments in the same order. Each provider
   * has a distinct generic type, so passing two of them in the wrong order fails to compile.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogWrapperContract> loggerProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<LayoutCustomization> customizationManagerProvider,
      Provider<DataStoreManagerContract> dataStoreManagerProvider) {
    return new BaseActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider, loggerProvider, coroutineContextProvider, customizationManagerProvider, dataStoreManagerProvider);
  }

  /**
   * Writes the field directly, so BaseActivity.logger must be visible from this package and must
   * not be private. The annotation names the field it targets.
   */
  @InjectedFieldSignature("com.garsatia.feature.presentation.baseui.BaseActivity.logger")
  public static void injectLogger(BaseActivity instance, LogWrapperContract logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.garsatia.feature.presentation.baseui.BaseActivity.coroutineContext")
  public static void injectCoroutineContext(BaseActivity instance,
      BaseCoroutineContext coroutineContext) {
    instance.coroutineContext = coroutineContext;
  }

  @InjectedFieldSignature("com.garsatia.feature.presentation.baseui.BaseActivity.customizationManager")
  public static void injectCustomizationManager(BaseActivity instance,
      LayoutCustomization customizationManager) {
    instance.customizationManager = customizationManager;
  }

  @InjectedFieldSignature("com.garsatia.feature.presentation.baseui.BaseActivity.dataStoreManager")
  public static void injectDataStoreManager(BaseActivity instance,
      DataStoreManagerContract dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  /**
   * Sets the inherited fields before BaseActivity's own fields. If any provider throws, the fields
   * after it in this sequence stay unset.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // The Android injector and view model factory fields belong to the parent type, so its
    // injector's static helpers set them.
    ViewModelActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    ViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectCoroutineContext(instance, coroutineContextProvider.get());
    injectCustomizationManager(instance, customizationManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }
}
