/*
 * Supplies the EC encryption binding by handing an encoder/decoder and a random number generator
 * to SharedModule.providesECEncryption. The instance get() resolves both providers on each call.
 * The static providesECEncryption lets a component pass values it has already resolved, as
 * DaggerSharedComponent does. The Named qualifier metadata records that this EncryptionContract
 * binding is told apart by name.
 */
package com.garsatia.sharedtemp.di.modules;

import com.garsatia.sharedtemp.encryption.EncryptionContract;
import com.garsatia.sharedtemp.model.EncoderDecoderContract;
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedModule_ProvidesECEncryptionFactory implements Factory<EncryptionContract> {
  public final SharedModule module;

  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  public final Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider;

  public SharedModule_ProvidesECEncryptionFactory(SharedModule module,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    this.module = module;
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.randomNumberGeneratorProvider = randomNumberGeneratorProvider;
  }

  @Override
  public EncryptionContract get() {
    // Nothing is cached here: every get() pulls fresh values from both providers and builds a new
    // result.
    return providesECEncryption(module, encoderDecoderProvider.get(), randomNumberGeneratorProvider.get());
  }

  public static SharedModule_ProvidesECEncryptionFactory create(SharedModule module,
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    return new SharedModule_ProvidesECEncryptionFactory(module, encoderDecoderProvider, randomNumberGeneratorProvider);
  }

  public static EncryptionContract providesECEncryption(SharedModule instance,
      EncoderDecoderContract encoderDecoder, RandomNumberGeneratorContract randomNumberGenerator) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null encryption.
    return Preconditions.checkNotNullFromProvides(instance.providesECEncryption(encoderDecoder, randomNumberGenerator));
  }
}
