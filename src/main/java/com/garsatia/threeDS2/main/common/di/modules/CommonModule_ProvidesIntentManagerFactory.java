/*
 * Supplies an IntentManagerContract by calling CommonModule.providesIntentManager, which needs no
 * other dependency. get() delegates to the static providesIntentManager, which forwards to the
 * module and checks that the result is not null. Nothing is cached in this class, so each get()
 * produces whatever the module returns on that call.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class CommonModule_ProvidesIntentManagerFactory implements Factory<IntentManagerContract> {
  public final CommonModule module;

  public CommonModule_ProvidesIntentManagerFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public IntentManagerContract get() {
    return providesIntentManager(module);
  }

  public static CommonModule_ProvidesIntentManagerFactory create(CommonModule module) {
    return new CommonModule_ProvidesIntentManagerFactory(module);
  }

  public static IntentManagerContract providesIntentManager(CommonModule instance) {
    // Any exception from the module passes through; only a null return is converted into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesIntentManager());
  }
}
