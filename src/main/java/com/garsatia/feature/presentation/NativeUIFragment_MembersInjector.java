/*
 * Injects the six dependencies a NativeUIFragment receives after it is created: the ViewModel
 * factory, the DispatchingAndroidInjector, the coroutine context, the logger, the data store
 * manager and the layout customization. Values come from Providers that are resolved inside
 * injectMembers. The writes are split among ViewModelFragment_MembersInjector,
 * BaseFragment_MembersInjector and this class's own injectCustomizationManager.
 */
package com.garsatia.feature.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.garsatia.core.utils.storage.DataStoreManagerContract;
import com.garsatia.feature.compose.ViewModelFragment_MembersInjector;
import com.garsatia.feature.presentation.baseui.BaseFragment_MembersInjector;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NativeUIFragment_MembersInjector implements MembersInjector<NativeUIFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<BaseCoroutineContext> coroutineContextProvider;

  public final Provider<LogWrapperContract> loggerProvider;

  public final Provider<DataStoreManagerContract> dataStoreManagerProvider;

  public final Provider<LayoutCustomization> customizationProvider;

  // All six Providers are stored unresolved, and nothing is fetched until injectMembers runs.
  public NativeUIFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<LogWrapperContract> loggerProvider,
      Provider<DataStoreManagerContract> dataStoreManagerProvider,
      Provider<LayoutCustomization> customizationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.loggerProvider = loggerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.customizationProvider = customizationProvider;
  }

  // Static entry point for the component; it is equivalent to calling the constructor, but the
  // result is typed as MembersInjector.
  public static MembersInjector<NativeUIFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<LogWrapperContract> loggerProvider,
      Provider<DataStoreManagerContract> dataStoreManagerProvider,
      Provider<LayoutCustomization> customizationProvider) {
    return new NativeUIFragment_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, coroutineContextProvider, loggerProvider, dataStoreManagerProvider, customizationProvider);
  }

  @Override
  public void injectMembers(NativeUIFragment instance) {
    // The fields handled by ViewModelFragment_MembersInjector are written first, then those of
    // BaseFragment_MembersInjector, and the fragment's own customizationManager last; each
    // Provider is resolved exactly once per call.
    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ViewModelFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Passes a resolved BaseCoroutineContext, not the Provider itself, into
    // injectCoroutineContextProvider.
    BaseFragment_MembersInjector.injectCoroutineContextProvider(instance, coroutineContextProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseFragment_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    // Written through this class's own static helper rather than a shared injector, because
    // customizationManager is declared on NativeUIFragment itself.
    injectCustomizationManager(instance, customizationProvider.get());
  }

  // Assigns the field directly, so customizationManager must be visible from this package. The
  // annotation records which field this method fills.
  @InjectedFieldSignature("com.garsatia.feature.presentation.NativeUIFragment.customizationManager")
  public static void injectCustomizationManager(NativeUIFragment instance,
      LayoutCustomization customizationManager) {
    instance.customizationManager = customizationManager;
  }
}
