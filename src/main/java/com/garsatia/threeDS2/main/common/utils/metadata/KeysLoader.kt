/*
 * Turns key and certificate strings into Java public keys and reports each result through a
 * success or failure callback. The RSA and EC methods strip the PEM public-key markers and line
 * breaks, Base64-decode the rest and build the key from its X.509-encoded bytes. The certificate
 * method decodes an X.509 certificate and rejects it when it fails the date check.
 * convertCertificateToPublicKey wraps any of these callback methods in a suspending call, so
 * coroutine callers get the key as a return value or an exception.
 */
package com.garsatia.threeDS2.main.common.utils.metadata

import android.util.Base64

import androidx.annotation.Keep

import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.callbacks.Callback
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract

import java.io.ByteArrayInputStream
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Date

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.text.Charsets

import kotlinx.coroutines.suspendCancellableCoroutine

internal class KeysLoader @Inject constructor(
    val logger: LogWrapperContract
) : KeysLoaderContract {

    /**
     * Only algorithm and key-spec errors are logged and sent to onFailure; a malformed Base64 body
     * makes cleanCertificate throw straight to the caller instead.
     */
    override fun deriveRSAPublicKey(
        certificate: String,
        callback: Callback<RSAPublicKey, Exception>
    ) {
        try {
            val cert: ByteArray = cleanCertificate(certificate)

            val keyFactory = KeyFactory.getInstance("RSA")
            val pubKey = keyFactory.generatePublic(X509EncodedKeySpec(cert)) as RSAPublicKey

            callback.onSuccess(pubKey)
        } catch (e: NoSuchAlgorithmException) {
            logger.e(TAG, e.message)
            callback.onFailure(e)
        } catch (e: InvalidKeySpecException) {
            logger.e(TAG, e.message)
            callback.onFailure(e)
        }
    }

    /**
     * Same flow as the RSA method but with the EC key factory, so the decoded bytes must hold an
     * EC key in SubjectPublicKeyInfo form.
     */
    override fun deriveECPublicKey(
        certificate: String,
        callback: Callback<ECPublicKey, Exception>
    ) {
        try {
            val cert: ByteArray = cleanCertificate(certificate)

            val keyFactory = KeyFactory.getInstance("EC")
            val pubKey = keyFactory.generatePublic(X509EncodedKeySpec(cert)) as ECPublicKey

            callback.onSuccess(pubKey)
        } catch (e: NoSuchAlgorithmException) {
            logger.e(TAG, e.message)
            callback.onFailure(e)
        } catch (e: InvalidKeySpecException) {
            logger.e(TAG, e.message)
            callback.onFailure(e)
        }
    }

    override fun parseX509Certificate(
        certificate: String,
        callback: Callback<PublicKey, Exception>
    ) {
        try {
            // The input is the Base64 of the certificate encoding; the decoded bytes go to the
            // X.509 factory, which accepts either DER or PEM.
            val certBytes = Base64.decode(certificate, Base64.NO_WRAP).toString(Charsets.UTF_8).toByteArray()
            val stream = ByteArrayInputStream(certBytes)
            val factory = CertificateFactory.getInstance("X.509")
            val cert = factory.generateCertificate(stream)
            val publicKey = cert.publicKey
            // Runs after the key is read but before onSuccess, so a certificate failing the date
            // check reaches onFailure through the CertificateException it throws.
            validateCertificate(cert)
            callback.onSuccess(publicKey)
        } catch (e: CertificateException) {
            logger.e(TAG, e.message)
            callback.onFailure(e)
        }
    }

    override suspend fun <T> convertCertificateToPublicKey(
        certificate: String,
        action: (string: String, callback: Callback<T, Exception>) -> Unit
    ): T = suspendCancellableCoroutine { continuation ->
        action(certificate, object : Callback<T, Exception> {
            override fun onSuccess(data: T) {
                if (continuation.isActive) continuation.resume(data)
            }

            override fun onFailure(exception: Exception) {
                if (continuation.isActive) continuation.resumeWithException(Exception(RuntimeException("failed to load file")))
            }
        })

        // If action completed synchronously, the continuation is already resumed and inactive, so
        // the handler is attached only while the result is pending; a later cancellation then runs
        // CancellationHandler.
        if (continuation.isActive) continuation.invokeOnCancellation(CancellationHandler)
    }

    /**
     * Example: "-----BEGIN PUBLIC KEY-----\n<body>\n-----END PUBLIC KEY-----" becomes "<body>"
     * before decoding.
     */
    fun cleanCertificate(publicKey: String): ByteArray {
        // Remove header, footer and line breaks of certificate
        return  Base64.decode(publicKey.replace("-----BEGIN PUBLIC KEY-----", "")
            .replace(System.lineSeparator().toRegex(), "")
            .replace("-----END PUBLIC KEY-----", ""), Base64.DEFAULT)
    }

    /**
     * Never returns false: passing the check yields true, and failing it throws. For a non-X509
     * certificate both bounds are null, and Extensions.checkValidity decides the outcome.
     */
    fun validateCertificate(cert: Certificate): Boolean {
        val currentDate = Date()
        val notAfter = (cert as? X509Certificate)?.notAfter
        val notBefore = (cert as? X509Certificate)?.notBefore
        return if (Extensions.checkValidity(currentDate, notAfter, notBefore))
            true
        else
            throw CertificateException()
    }

    @Keep
    companion object {
        /**
         * Falls back to the simple name when the class has no canonical name.
         */
        private val TAG = KeysLoader::class.java.canonicalName ?: KeysLoader::class.java.simpleName
    }
}
