/*
 * The public surface of the shared feature: two encryption implementations and an encoder/decoder.
 */
package com.garsatia.sharedtemp

import com.garsatia.sharedtemp.encryption.EncryptionContract
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI

import javax.inject.Named

interface SharedFeatureApi : BaseFeatureAPI {
    /**
     * Under Dagger, these getter qualifiers must match the qualifiers on the bindings.
     */
    @get:Named("rsa encryption")
    val rsaEncryption: EncryptionContract
    @get:Named("ec encryption")
    val ecEncryption: EncryptionContract
    val encoderDecoder: EncoderDecoderContract
}
