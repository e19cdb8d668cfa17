/*
 * Holds the alg, enc and kid fields of a JOSE protected header, defaulting to ECDH-ES key
 * agreement with A128CBC-HS256 content encryption.
 */
package com.garsatia.sharedtemp.model.encryption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ECAcsProtectedHeader(
    /** algorithm command ("ECDH-ES") */
    @SerialName("alg") var alg: String = "ECDH-ES",

    /** encryption command ("A128CBC-HS256") */
    @SerialName("enc") var enc: String = "A128CBC-HS256",

    /** key id */
    @SerialName("kid") var kid: String = ""
)
