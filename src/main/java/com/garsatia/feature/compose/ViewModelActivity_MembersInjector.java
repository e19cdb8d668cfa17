/*
 * Fills the two injectable fields of a ViewModelActivity: the dispatching Android injector and the
 * ViewModelProvider.Factory. injectMembers pulls one value from each provider and writes it
 * through the two static setters. A component can also call those setters one at a time with
 * values it already has. The setters assign the fields directly, so the fields must stay visible
 * to this package; making them private would stop this code from compiling.
 */
package com.garsatia.feature.compose;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ViewModelActivity_MembersInjector implements MembersInjector<ViewModelActivity> {
    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ViewModelActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ViewModelActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ViewModelActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * The annotation names the exact field that this method writes.
     */
    @InjectedFieldSignature("com.garsatia.feature.compose.ViewModelActivity.androidInjector")
    public static void injectAndroidInjector(ViewModelActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    @InjectedFieldSignature("com.garsatia.feature.compose.ViewModelActivity.viewModelFactory")
    public static void injectViewModelFactory(ViewModelActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(ViewModelActivity instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
        // Runs after the injector has been set. Each call to injectMembers overwrites both fields
        // with freshly provided values.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
