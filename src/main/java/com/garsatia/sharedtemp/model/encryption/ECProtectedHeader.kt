package com.garsatia.sharedtemp.model.encryption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model for the "protected" header of an elliptic curve public key.
 */
@Serializable
data class ECProtectedHeader(

    ///The key agreement algorithm we're using
    @SerialName("alg")
    val alg: String = "ECDH-ES",

    ///The ephemeral public key
    @SerialName("epk")
    val epk: Epk = Epk(),

    ///The encryption method
    @SerialName("enc")
    var enc: String = "A128CBC-HS256"
)
