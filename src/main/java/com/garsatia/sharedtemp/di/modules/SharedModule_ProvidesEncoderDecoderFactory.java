/*
 * Supplies the encoder/decoder binding from SharedModule.providesEncoderDecoder and needs no
 * inputs. The Singleton scope metadata marks it as one per component. The caching itself comes
 * from wrapping this factory, as DaggerSharedComponent does with DoubleCheck.
 */
package com.garsatia.sharedtemp.di.modules;

import com.garsatia.sharedtemp.model.EncoderDecoderContract;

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
    "rawtypes"
})
public final class SharedModule_ProvidesEncoderDecoderFactory implements Factory<EncoderDecoderContract> {
  public final SharedModule module;

  public SharedModule_ProvidesEncoderDecoderFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public EncoderDecoderContract get() {
    return providesEncoderDecoder(module);
  }

  public static SharedModule_ProvidesEncoderDecoderFactory create(SharedModule module) {
    return new SharedModule_ProvidesEncoderDecoderFactory(module);
  }

  public static EncoderDecoderContract providesEncoderDecoder(SharedModule instance) {
    // A null result from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesEncoderDecoder());
  }
}
