/*
 * Builds AppViewModelFactory instances for Dagger from a map that links each ViewModel class to a
 * Provider of that ViewModel. create wraps the map's Provider, and get resolves the map at call
 * time and hands it to newInstance, which only calls the constructor.
 */
package com.garsatia.feature.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppViewModelFactory_Factory implements Factory<AppViewModelFactory> {
  // Resolved again on every get call, so each factory that is built receives whatever map this
  // Provider returns at that moment.
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public AppViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }

  @Override
  public AppViewModelFactory get() {
    return newInstance(viewModelProviders.get());
  }

  public static AppViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    return new AppViewModelFactory_Factory(viewModelProviders);
  }

  public static AppViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    return new AppViewModelFactory(viewModelProviders);
  }
}
