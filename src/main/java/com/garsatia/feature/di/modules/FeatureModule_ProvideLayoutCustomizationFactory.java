/*
 * Exposes FeatureModule's provideLayoutCustomization binding to Dagger as a Factory of
 * LayoutCustomization. The module instance is kept from construction and is consulted again on
 * each get.
 */
package com.garsatia.feature.di.modules;

import com.garsatia.feature.presentation.customization.LayoutCustomization;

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
public final class FeatureModule_ProvideLayoutCustomizationFactory implements Factory<LayoutCustomization> {
  public final FeatureModule module;

  public FeatureModule_ProvideLayoutCustomizationFactory(FeatureModule module) {
    this.module = module;
  }

  @Override
  public LayoutCustomization get() {
    return provideLayoutCustomization(module);
  }

  public static FeatureModule_ProvideLayoutCustomizationFactory create(FeatureModule module) {
    return new FeatureModule_ProvideLayoutCustomizationFactory(module);
  }

  // Delegates to the module and passes the result through checkNotNullFromProvides, so a null
  // LayoutCustomization from the module fails here with a NullPointerException instead of reaching
  // an injected field.
  public static LayoutCustomization provideLayoutCustomization(FeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutCustomization());
  }
}
