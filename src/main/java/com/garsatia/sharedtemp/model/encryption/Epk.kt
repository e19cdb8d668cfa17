package com.garsatia.sharedtemp.model.encryption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model for the "epk" section in a protected header of an elliptic curve public key.
 *
 * @see ECProtectedHeader
 */
@Serializable
data class Epk(

    ///The type of the public key we're using
    @SerialName("kty")
    val kty: String = "EC",

    ///The curve this key is on
    @SerialName("crv")
    val crv: String = "P-256",

    ///X coordinate
    @SerialName("x")
    var x: String = "XXXXXXX",

    ///Y coordinate
    @SerialName("y")
    var y: String = "YYYYYYY"
)
