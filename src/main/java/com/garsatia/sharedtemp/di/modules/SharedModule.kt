/*
 * Supplies Dagger bindings for one encoder/decoder and two EncryptionContract implementations,
 * told apart by @Named qualifiers. Both encryption bindings need a RandomNumberGeneratorContract
 * that the graph must provide.
 */
package com.garsatia.sharedtemp.di.modules

import com.garsatia.sharedtemp.encryption.ECDHEncryption
import com.garsatia.sharedtemp.encryption.EncryptionContract
import com.garsatia.sharedtemp.encryption.RSAEncryption
import com.garsatia.sharedtemp.model.CustomEncoderDecoder
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class SharedModule {

    /**
     * Singleton scope means one CustomEncoderDecoder is shared by every consumer, including the EC
     * encryption binding below.
     */
    @Provides
    @Singleton
    fun providesEncoderDecoder(): EncoderDecoderContract = CustomEncoderDecoder()

    /**
     * Unscoped, so each injection of the "rsa encryption" qualifier gets a new RSAEncryption.
     */
    @Provides
    @Named("rsa encryption")
    fun providesRSAEncryption(
        randomNumbersGenerator: RandomNumberGeneratorContract
    ): EncryptionContract =
        RSAEncryption(randomNumbersGenerator)

    /**
     * Injection sites must use this exact qualifier string, or Dagger reports a missing binding.
     */
    @Provides
    @Named("ec encryption")
    fun providesECEncryption(
        encoderDecoder: EncoderDecoderContract,
        randomNumbersGenerator: RandomNumberGeneratorContract
    ): EncryptionContract =
        ECDHEncryption(encoderDecoder, randomNumbersGenerator)
}
