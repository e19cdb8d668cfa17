/*
 * Supplies the SharedPreferences bound in the graph by passing the Android Application to
 * CommonModule.provideEncryptedSharedPreferences. get() resolves the application provider on each
 * call and goes through the static provideEncryptedSharedPreferences, which forwards to the module
 * and checks the result. Nothing is cached here, so each get() invokes the module method again.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonModule_ProvideEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final CommonModule module;

  public final Provider<Application> applicationProvider;

  public CommonModule_ProvideEncryptedSharedPreferencesFactory(CommonModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideEncryptedSharedPreferences(module, applicationProvider.get());
  }

  public static CommonModule_ProvideEncryptedSharedPreferencesFactory create(CommonModule module,
      Provider<Application> applicationProvider) {
    return new CommonModule_ProvideEncryptedSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideEncryptedSharedPreferences(CommonModule instance,
      Application application) {
    // Any exception the module throws while building the preferences passes through as is; only a
    // null return is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedSharedPreferences(application));
  }
}
