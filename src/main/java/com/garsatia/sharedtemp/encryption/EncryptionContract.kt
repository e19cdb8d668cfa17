package com.garsatia.sharedtemp.encryption

import androidx.annotation.Keep

import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.util.X509CertUtils
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.callbacks.Callback

import java.math.BigInteger
import java.nio.charset.Charset
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.util.Date

import org.bouncycastle.crypto.params.ECPublicKeyParameters

interface EncryptionContract {

    /**
     * Decrypts a {@code String} representing a Json Web Encryption that was encrypted using the
     * ECDH-ES + ConcatKDF algorithm key agreement, with
     * A128CBCHS256 content encryption algorithm.
     */
    fun decryptEcDhEsA128CBCHS256(
        privateKey: BigInteger,
        publicKey: ECPublicKeyParameters,
        jweMessage: String,
        reference: String = "A000000802"
    ): String = ""

    fun encryptA128CBCHS256(message: String, rsaKey: RSAPublicKey): String = ""

    fun encryptA128GCM(message: String, rsaKey: RSAPublicKey): String = ""

    fun generateQandDPairFromACurve(callback: Callback<Pair<BigInteger, ECPublicKeyParameters>, Exception>): Unit = Unit

    /**
     * This has no default body, so every implementation must define it, along with the
     * WithoutKeyGeneration methods.
     */
    fun signatureVerification(jwsObject: JWSObject, certificate: String? = null): Boolean

    /**
     * Decrypts a {@code String} representing a Json Web Encryption that was encrypted using the
     * ECDH-ES + ConcatKDF algorithm key agreement, with
     * A128GCM content encryption algorithm.
     */
    fun decryptEcDhEsA128GCM(
        privateKey: BigInteger,
        publicKey: ECPublicKeyParameters,
        jweMessage: String,
        reference: String = "A000000802"
    ): String = ""

    fun encryptA128CBCHS256(
        message: String,
        ecPublicKey: ECPublicKeyParameters,
        sdkEcPair: Pair<BigInteger, ECPublicKeyParameters>,
        reference: String,
        kid: String?
    ): String = ""

    fun encryptA128GCM(
        message: String,
        ecPublicKey: ECPublicKeyParameters,
        sdkEcPair: Pair<BigInteger, ECPublicKeyParameters>,
        reference: String,
        vector: ByteArray?
    ): String = ""

    fun generateECPublicKeyParameters(x: BigInteger, y: BigInteger): ECPublicKeyParameters? = null

    fun generateECDHEncryptionKey(reference: String, d: BigInteger, publicKey: ECPublicKeyParameters): ByteArray = byteArrayOf()

    /**
     * Decrypts a {@code String} representing a Json Web Encryption that was encrypted using the
     * ECDH-ES + ConcatKDF algorithm key agreement, with
     * A128CBCHS256 content encryption algorithm if the AES key has been already generated.
     */
    fun decryptEcDhEsA128CBCHS256WithoutKeyGeneration(key: ByteArray, jweMessage: String): String

    fun encryptA128CBCHS256WithoutKeyGeneration(
        message: String,
        key: ByteArray,
        kid: String?
    ): String

    /**
     * Decrypts a {@code String} representing a Json Web Encryption that was encrypted using the
     * ECDH-ES + ConcatKDF algorithm key agreement, with
     * A128GCM content encryption algorithm if the AES key has been already generated.
     */
    fun decryptEcDhEsA128GCMWithoutKeyGeneration(key: ByteArray, jweMessage: String): String

    fun encryptA128GCMWithoutKeyGeneration(
        message: String,
        key: ByteArray,
        vector: ByteArray?,
        kid: String?
    ): String

    fun decryptRsaOaep256A128CBCHS256(rsaKey: RSAPrivateKey, jweMessage: String): String = ""

    fun decryptRsaOaep256A128GCM(rsaKey: RSAPrivateKey?, jweMessage: String): String = ""

    fun decodeFromBase64ToString(str: String): String =
        String(Extensions.decodeFromBase64String(str), Charsets.UTF_8)

    fun decodeFromBase64ToBytes(str: String): ByteArray = Extensions.decodeFromBase64String(str)

    fun certificateValidityCheck(
        jwsObject: JWSObject,
        rootCertificate: String?
    ): Boolean {
        // A null root certificate throws instead of returning false. A missing root is never
        // reported as a failed check.
        rootCertificate?.let {
            // Only the first entry of the x5c chain is checked. An empty or absent chain throws
            // here.
            val acsCertificate = X509CertUtils.parse(jwsObject.header.x509CertChain[0].decode())
            val rootCertificateX509 = extractX509CertificateFromString(rootCertificate)
            val currentTime = Date()
            val acsCertificateExpiry: Date = acsCertificate.notAfter
            val acsCertificateIssued: Date = acsCertificate.notBefore
            // Throws ClassCastException if the root string parses to a certificate that is not
            // X.509.
            val isSelfSigned = isSelfSigned(rootCertificateX509 as X509Certificate, acsCertificate)

            // A signature mismatch throws instead of returning false, so an unverified certificate
            // never reaches the date and issuer checks.
            acsCertificate.verify(rootCertificateX509.publicKey)

            // Passes only inside the notBefore to notAfter window, and only when either the dummy
            // self-signed setup is detected or the root subject equals the ACS issuer.
            return Extensions.checkValidity(currentTime, acsCertificateExpiry, acsCertificateIssued) &&
                    (isSelfSigned || rootCertificateX509.subjectDN == acsCertificate.issuerDN)
        } ?: run { throw RuntimeException("root certificate is null") }
    }

    /**
     * Extracts a X.509 certificate as String, and returns a [Certificate].
     * The raw PEM form is tried first, then the base64 encoded form.
     *
     * @param certificate [String] the x.509 certificate, raw or base64 encoded.
     * @return [Certificate] the java compatible x.509 certificate.
     */
    fun extractX509CertificateFromString(certificate: String): Certificate {
        // Any exception from the raw parse triggers the base64 fallback, not just a format error.
        // If the fallback also fails, its exception is the one thrown.
        return try {
            extractX509CertificateFromRawString(certificate)
        } catch (e: Exception) {
            extractX509Certificate(certificate)
        }
    }

    /**
     * Method will decode the base64 string to raw bytes, then will create an instance of
     * Certificate type "X.509" and then it will generate a certificate from the resulting stream.
     */
    @Throws(CertificateException::class)
    fun extractX509Certificate(certificate: String): Certificate {
        // NO_WRAP decoding. Invalid base64 makes android Base64 throw IllegalArgumentException
        // rather than CertificateException.
        val certificateByteArray = android.util.Base64.decode(certificate, android.util.Base64.NO_WRAP)

        val inputStream = certificateByteArray.inputStream()
        val certificateFactory = CertificateFactory.getInstance("X.509")

        return certificateFactory.generateCertificate(inputStream)
    }

    /**
     * Used to extract a raw string certificate into [X509Certificate].
     *
     * @param certificate raw string.
     * @return a [Certificate] that can check validity.
     */
    @Throws(CertificateException::class)
    fun extractX509CertificateFromRawString(certificate: String): Certificate {
        // CertificateFactory accepts PEM text, so the raw string is passed as UTF-8 bytes without
        // decoding.
        val certificateByteArray = certificate.toByteArray(Charset.forName("utf-8"))

        val inputStream = certificateByteArray.inputStream()
        val certificateFactory = CertificateFactory.getInstance("X.509")

        return certificateFactory.generateCertificate(inputStream)
    }

    /**
     * Used to detect the self-signed dummy certificate setup: the given certificate must have
     * the dummy subject as both subject and issuer, and the ACS certificate must be self-issued.
     * @param certificate [X509Certificate] the root certificate
     * @param acsCertificate [X509Certificate] from ACS
     * @return true if it's self signed, false if it's NOT self signed
     */
    fun isSelfSigned(certificate: X509Certificate, acsCertificate: X509Certificate): Boolean =
        run {
            val subjectDN = acsCertificate.subjectDN
            val issuerDN = acsCertificate.issuerDN

            val rootSubject = certificate.subjectDN.name
            val rootIssuer = certificate.issuerDN.name

            // The root check is an exact string match of DN names against SELF_SIGNED, so
            // different attribute order or spacing makes it false. The ACS subject and issuer are
            // compared as DN objects instead.
            rootSubject == rootIssuer && rootSubject == SELF_SIGNED && subjectDN == issuerDN
        }

    @Keep
    companion object {
        private const val SELF_SIGNED = "C=UK, ST=London, L=London, O=Dummy, OU=Dummy, CN=Dummy"
    }
}
