/*
 * Supplies a RandomNumberGeneratorContract to Dagger by delegating to the CommonModule it holds;
 * get and the static providesRandomNumbersGeneraotr both end in the same module call. The factory
 * stores no result of its own, so each get calls the module method again. The singleton scope
 * appears here only as metadata.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonModule_ProvidesRandomNumbersGeneraotrFactory implements Factory<RandomNumberGeneratorContract> {
  public final CommonModule module;

  public CommonModule_ProvidesRandomNumbersGeneraotrFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public RandomNumberGeneratorContract get() {
    return providesRandomNumbersGeneraotr(module);
  }

  public static CommonModule_ProvidesRandomNumbersGeneraotrFactory create(CommonModule module) {
    return new CommonModule_ProvidesRandomNumbersGeneraotrFactory(module);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws a NullPointerException, so
   * null never reaches an injection site.
   */
  public static RandomNumberGeneratorContract providesRandomNumbersGeneraotr(CommonModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesRandomNumbersGeneraotr());
  }
}
