/*
 * Constructs ECDHEncryption directly from an encoder/decoder and a random number generator,
 * without going through SharedModule. No scope is recorded, so get() builds a fresh object on
 * every call. newInstance is the static path for callers that already hold resolved values. No
 * null check wraps the result, because a constructor cannot return null.
 */
package com.garsatia.sharedtemp.encryption;

import com.garsatia.sharedtemp.model.EncoderDecoderContract;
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
public final class ECDHEncryption_Factory implements Factory<ECDHEncryption> {
  public final Provider<EncoderDecoderContract> encoderDecoderProvider;

  public final Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider;

  public ECDHEncryption_Factory(Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    this.encoderDecoderProvider = encoderDecoderProvider;
    this.randomNumberGeneratorProvider = randomNumberGeneratorProvider;
  }

  @Override
  public ECDHEncryption get() {
    // Each call resolves the encoder/decoder, then the generator. A scoped encoder/decoder
    // provider therefore yields its shared instance, while the ECDHEncryption itself is always
    // new.
    return newInstance(encoderDecoderProvider.get(), randomNumberGeneratorProvider.get());
  }

  public static ECDHEncryption_Factory create(
      Provider<EncoderDecoderContract> encoderDecoderProvider,
      Provider<RandomNumberGeneratorContract> randomNumberGeneratorProvider) {
    return new ECDHEncryption_Factory(encoderDecoderProvider, randomNumberGeneratorProvider);
  }

  public static ECDHEncryption newInstance(EncoderDecoderContract encoderDecoder,
      RandomNumberGeneratorContract randomNumberGenerator) {
    return new ECDHEncryption(encoderDecoder, randomNumberGenerator);
  }
}
