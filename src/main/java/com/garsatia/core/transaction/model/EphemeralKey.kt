/*
 * Models an elliptic-curve public key as a JSON Web Key for kotlinx serialization.
 */
package com.garsatia.core.transaction.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults select an EC key on curve P-256.
 */
@Serializable
data class EphemeralKey(
    @SerialName("kty") var kty: String = "EC",
    @SerialName("crv") var crv: String = "P-256",
    @SerialName("x") var x: String = "",
    @SerialName("y") var y: String = ""
)
