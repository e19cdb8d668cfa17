/*
 * Supplies the RSA encryption binding by passing a random number generator to
 * SharedModule.providesRSAEncryption. get() resolves the generator provider on each call and
 * returns a new result. The static providesRSAEncryption instead accepts a generator that is
 * already resolved, which is how DaggerSharedComponent calls it. Named qualifier metadata marks
 * the binding as told apart by name.
 */
package com.garsatia.sharedtemp.di.modules;

import com.garsatia.sharedtemp.encryption.EncryptionContract;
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
public final class SharedModule_ProvidesRSAEncryptionFactory implements Factory<EncryptionContract> {
  public final SharedModule module;

  public final Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider;

  public SharedModule_ProvidesRSAEncryptionFactory(SharedModule module,
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    this.module = module;
    this.randomNumberGeneratorProvider = randomNumberGeneratorProvider;
  }

  @Override
  public EncryptionContract get() {
    return providesRSAEncryption(module, randomNumberGeneratorProvider.get());
  }

  public static SharedModule_ProvidesRSAEncryptionFactory create(SharedModule module,
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    return new SharedModule_ProvidesRSAEncryptionFactory(module, randomNumberGeneratorProvider);
  }

  public static EncryptionContract providesRSAEncryption(SharedModule instance,
      RandomNumberGeneratorContract randomNumberGenerator) {
    // NullPointerException replaces a null return from the module, so an EncryptionContract from
    // here is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesRSAEncryption(randomNumberGenerator));
  }
}
