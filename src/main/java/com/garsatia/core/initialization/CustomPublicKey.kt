/*
 * Holds one public key with its certificate and rid; only type is read-only.
 */
package com.garsatia.core.initialization

import java.security.PublicKey

internal data class CustomPublicKey(
    var certificate: String? = "",
    var rid: String? = "",
    var publicKey: PublicKey? = null,
    val type: String? = "encryption key"
)
