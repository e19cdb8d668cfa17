/*
 * Constructs RSAEncryption from a random number generator through its constructor, bypassing
 * SharedModule. No scope is recorded, so get() returns a new instance each time. newInstance
 * serves callers that already hold a generator.
 */
package com.garsatia.sharedtemp.encryption;

import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RSAEncryption_Factory implements Factory<RSAEncryption> {
  public final Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider;

  public RSAEncryption_Factory(
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    this.randomNumberGeneratorProvider = randomNumberGeneratorProvider;
  }

  @Override
  public RSAEncryption get() {
    // Whether the generator is shared depends on the supplied provider, since this factory keeps
    // no instance of its own.
    return newInstance(randomNumberGeneratorProvider.get());
  }

  public static RSAEncryption_Factory create(
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    return new RSAEncryption_Factory(randomNumberGeneratorProvider);
  }

  public static RSAEncryption newInstance(RandomNumberGeneratorContract randomNumberGenerator) {
    return new RSAEncryption(randomNumberGenerator);
  }
}
