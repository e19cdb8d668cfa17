/*
 * Declares the key-loading operations: three callback-style parsers for RSA keys, EC keys and
 * X.509 certificates, plus a suspending adapter that runs any such parser on a string and returns
 * the value it delivers.
 */
package com.garsatia.threeDS2.main.common.utils.metadata

import com.garsatia.threeDS2.main.common.utils.callbacks.Callback

import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey

interface KeysLoaderContract {
    fun deriveRSAPublicKey(certificate: String, callback: Callback<RSAPublicKey, Exception>)

    fun deriveECPublicKey(certificate: String, callback: Callback<ECPublicKey, Exception>)

    fun parseX509Certificate(certificate: String, callback: Callback<PublicKey, Exception>)

    suspend fun <T> convertCertificateToPublicKey(
        certificate: String,
        action: (string: String, callback: Callback<T, Exception>) -> Unit
    ): T
}
