/*
 * Sets the two injectable fields of a ViewModelFragment, its ViewModelProvider.Factory and its
 * dispatching Android injector, from two providers. injectMembers fetches a value from each
 * provider and passes it to a static setter that writes the field directly, so both fields need
 * package visibility. The setters work without the providers, for callers that already hold the
 * values. Here the factory is handled first, the reverse of the order used for the activity's
 * fields.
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
public final class ViewModelFragment_MembersInjector implements MembersInjector<ViewModelFragment> {
    /**
     * Declared before androidInjectorProvider, and the constructor, create and injectMembers all
     * follow that same order.
     */
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public ViewModelFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<ViewModelFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new ViewModelFragment_MembersInjector(viewModelFactoryProvider, androidInjectorProvider);
    }

    @InjectedFieldSignature("com.garsatia.feature.compose.ViewModelFragment.viewModelFactory")
    public static void injectViewModelFactory(ViewModelFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("com.garsatia.feature.compose.ViewModelFragment.androidInjector")
    public static void injectAndroidInjector(ViewModelFragment instance,
                                             DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    @Override
    public void injectMembers(ViewModelFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // Nothing checks for an existing value, so calling injectMembers twice replaces both
        // fields with whatever the providers return next.
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }
}
