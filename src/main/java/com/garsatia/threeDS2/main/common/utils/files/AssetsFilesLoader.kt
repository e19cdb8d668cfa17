/*
 * Reads files bundled in the application's assets and delivers the result through a Callback: raw
 * text, RSA and EC public keys and an RSA private key from base64 PEM bodies, and X.509
 * certificates checked for date validity. Each loader catches only the checked exceptions it
 * names, logs them under logTag and passes them to onFailure. Other exceptions propagate to the
 * caller, such as an IOException while opening a key or certificate file. fetchFileFromAssets
 * wraps any of these loaders so a coroutine can await its result.
 */
package com.garsatia.threeDS2.main.common.utils.files

import android.app.Application
import android.util.Base64
import androidx.annotation.Keep
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.callbacks.Callback
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import java.io.IOException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class AssetsFilesLoader @Inject constructor(
    val application: Application,
    val logger: LogWrapperContract
) : AssetsFilesLoaderContract {

    override fun loadJsonFromAssets(fileName: String, callback: Callback<String, Exception>) {
        try {
            // use closes the asset stream even when reading throws; the bytes become text in the
            // platform default charset.
            val buffer = application.assets.open(fileName).use { it.readBytes() }
            callback.onSuccess(String(buffer))
        } catch (ex: IOException) {
            logger.e(logTag, ex.message)
            callback.onFailure(ex)
        }
    }

    override fun deriveRSAPublicKeyFromFile(fileName: String, callback: Callback<RSAPublicKey, Exception>) {
        try {
            val keyBytes = readPublicKeyBytes(fileName)
            val keyFactory = KeyFactory.getInstance("RSA")
            // X509EncodedKeySpec expects DER SubjectPublicKeyInfo bytes, which readPublicKeyBytes
            // yields after removing the armour and decoding the base64 body.
            val publicKey = keyFactory.generatePublic(X509EncodedKeySpec(keyBytes)) as RSAPublicKey
            callback.onSuccess(publicKey)
        } catch (ex: NoSuchAlgorithmException) {
            logger.e(logTag, ex.message)
            callback.onFailure(ex)
        } catch (ex: InvalidKeySpecException) {
            logger.e(logTag, ex.message)
            callback.onFailure(ex)
        }
    }

    override fun deriveECPublicKeyFromFile(fileName: String, callback: Callback<ECPublicKey, Exception>) {
        try {
            val keyBytes = readPublicKeyBytes(fileName)
            val keyFactory = KeyFactory.getInstance("EC")
            val publicKey = keyFactory.generatePublic(X509EncodedKeySpec(keyBytes)) as ECPublicKey
            callback.onSuccess(publicKey)
        } catch (ex: NoSuchAlgorithmException) {
            // Unlike the RSA variant, the log line is prefixed with the file name, as in "key.pem
            // - message".
            logger.e(logTag, "$fileName - ${ex.message}")
            callback.onFailure(ex)
        } catch (ex: InvalidKeySpecException) {
            logger.e(logTag, "$fileName - ${ex.message}")
            callback.onFailure(ex)
        }
    }

    override fun parseX509CrtFromFile(fileName: String, callback: Callback<PublicKey, Exception>) {
        try {
            val factory = CertificateFactory.getInstance("X.509")
            val cert = application.assets.open(fileName).use { factory.generateCertificate(it) }
            val publicKey = cert.publicKey
            // Runs after the key is taken but before onSuccess, so an expired or not yet valid
            // certificate throws CertificateException and reaches onFailure instead.
            isCertificateValid(cert)
            callback.onSuccess(publicKey)
        } catch (ex: CertificateException) {
            logger.e(logTag, ex.message)
            callback.onFailure(ex)
        }
    }

    override fun parseX509CrtFromFileCertificates(fileName: String, callback: Callback<String, Exception>) {
        try {
            val factory = CertificateFactory.getInstance("X.509")
            val cert = application.assets.open(fileName).use { factory.generateCertificate(it) }
            isCertificateValid(cert)
            // The string passed on is base64 of the whole PEM text, not of the DER bytes; see
            // encodeCertificate.
            callback.onSuccess(encodeCertificate(cert))
        } catch (ex: CertificateException) {
            logger.e(logTag, ex.message)
            callback.onFailure(ex)
        }
    }

    override fun deriveRSAPrivateKeyFromFile(fileName: String, callback: Callback<RSAPrivateKey, Exception>) {
        try {
            val keyBytes = readCertificateBytes(fileName)
            val keyFactory = KeyFactory.getInstance("RSA")
            // PKCS8EncodedKeySpec needs DER PKCS#8 bytes; only the certificate armour lines and
            // line separators are removed from the file before decoding.
            val privateKey = keyFactory.generatePrivate(PKCS8EncodedKeySpec(keyBytes)) as RSAPrivateKey
            callback.onSuccess(privateKey)
        } catch (ex: NoSuchAlgorithmException) {
            logger.e(logTag, ex.message)
            callback.onFailure(ex)
        } catch (ex: InvalidKeySpecException) {
            logger.e(logTag, ex.message)
            callback.onFailure(ex)
        }
    }

    // Strips the PEM armour and line breaks, then decodes the base64 body
    private fun readCertificateBytes(fileName: String): ByteArray {
        val buffer = application.assets.open(fileName).use { it.readBytes() }
        val base64Body = String(buffer).replace("-----BEGIN CERTIFICATE-----", "")
            .replace(System.lineSeparator().toRegex(), "")
            .replace("-----END CERTIFICATE-----", "")
        // Base64.decode throws IllegalArgumentException on malformed input, which none of the
        // callers catch.
        return Base64.decode(base64Body, Base64.DEFAULT)
    }

    /**
     * Same steps as readCertificateBytes but for PUBLIC KEY armour; what remains must be the
     * base64 of a DER key.
     */
    private fun readPublicKeyBytes(fileName: String): ByteArray {
        val buffer = application.assets.open(fileName).use { it.readBytes() }
        val base64Body = String(buffer).replace("-----BEGIN PUBLIC KEY-----", "")
            .replace(System.lineSeparator().toRegex(), "")
            .replace("-----END PUBLIC KEY-----", "")
        return Base64.decode(base64Body, Base64.DEFAULT)
    }

    private fun encodeCertificate(cert: Certificate): String {
        // NO_WRAP keeps the DER base64 on one line, so the PEM text built next has exactly three
        // lines.
        val certificateBytesEncoded = Base64.encodeToString(cert.encoded, Base64.NO_WRAP)
        // The PEM text is base64 encoded once more, so callers get a single-line string that
        // decodes back to the three-line PEM text.
        return Base64.encodeToString("-----BEGIN CERTIFICATE-----\n${certificateBytesEncoded}\n-----END CERTIFICATE-----".toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Passes the current time with notAfter and notBefore, both null when cert is not an
     * X509Certificate; a false check becomes a throw, so this never returns false and callers
     * ignore its value.
     */
    private fun isCertificateValid(cert: Certificate): Boolean {
        if (Extensions.checkValidity(
                Date(),
                (cert as? X509Certificate)?.notAfter,
                (cert as? X509Certificate)?.notBefore
            )
        ) {
            return true
        }
        throw CertificateException()
    }

    // Bridges a callback based loader into a suspending call
    override suspend fun <T> fetchFileFromAssets(fileName: String, action: (filename: String, callback: Callback<T, Exception>) -> Unit): T =
        suspendCancellableCoroutine { cont ->
            action.invoke(fileName, object : Callback<T, Exception> {
                // Resumes only while the coroutine is active, so a callback arriving after
                // cancellation or after an earlier result is skipped.
                override fun onSuccess(data: T) {
                    if (cont.isActive) {
                        cont.resume(data)
                    }
                }

                override fun onFailure(exception: Exception) {
                    if (cont.isActive) {
                        // The original exception is not passed on; the coroutine fails with an
                        // Exception whose cause is a RuntimeException with a fixed message.
                        cont.resumeWithException(Exception(RuntimeException("failed to load file")))
                    }
                }

            })

            // The loaders in this class call back before returning, so here the continuation is
            // normally already resumed and the cancellation log is registered only if action has
            // not yet called back.
            if (cont.isActive) {
                cont.invokeOnCancellation {
                    logger.e(logTag, "$fileName loading was interrupted")
                }
            }
        }

    @Keep
    companion object {
        /**
         * canonicalName is null for local or anonymous classes, so simpleName is the fallback.
         */
        private val logTag = (AssetsFilesLoader::class.java.canonicalName
            ?: AssetsFilesLoader::class.java.simpleName)
    }
}
