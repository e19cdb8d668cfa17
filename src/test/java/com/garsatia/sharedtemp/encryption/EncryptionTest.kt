/*
 * Checks ECDHEncryption and RSAEncryption against nimbus JOSE and against each other. RSA JWEs
 * must open with nimbus's RSADecrypter, and EC JWEs only with the right key and DS id. Challenge
 * messages must round trip under a key both sides derive, and JWS signatures must verify only
 * against the issuing root. Keys and certificates are made fresh in each test with JCA and
 * BouncyCastle's generator, valid from a day before now to a day after. ecPair turns the callback
 * API of generateQandDPairFromACurve into a return value.
 */
package com.garsatia.sharedtemp.encryption

import android.util.Base64
import com.garsatia.sharedtemp.model.CustomEncoderDecoder
import com.garsatia.threeDS2.main.common.utils.callbacks.Callback
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumbersGenerator
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.crypto.RSADecrypter
import com.nimbusds.jose.crypto.RSASSASigner
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.GeneralSecurityException
import java.security.cert.X509Certificate
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Date
import javax.security.auth.x500.X500Principal
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.x509.X509V3CertificateGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptionTest {

    private val rng = RandomNumbersGenerator()
    private val ec = ECDHEncryption(CustomEncoderDecoder(), rng)
    private val rsa = RSAEncryption(rng)
    /**
     * A small JSON payload; the EC test checks that decrypted output ends with it exactly.
     */
    private val message = """{"DV":"1.0","DD":{"C001":"Android"}}"""
    private val dsId = "A000000003"

    /**
     * first is passed wherever a private side is needed and second wherever a public side is, as
     * the tests below do.
     */
    private fun ecPair(): Pair<BigInteger, ECPublicKeyParameters> {
        // This works only if onSuccess runs before generateQandDPairFromACurve returns; otherwise
        // pair stays null and the !! throws.
        var pair: Pair<BigInteger, ECPublicKeyParameters>? = null
        ec.generateQandDPairFromACurve(object : Callback<Pair<BigInteger, ECPublicKeyParameters>, Exception> {
            override fun onSuccess(data: Pair<BigInteger, ECPublicKeyParameters>) {
                pair = data
            }

            // A failure is rethrown, so the test fails with the generator's own exception.
            override fun onFailure(exception: Exception) = throw exception
        })
        return pair!!
    }

    @Test
    fun `RSA JWE for the DS key is a standard RSA-OAEP-256 A128CBC-HS256 JWE`() {
        val dsKeys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

        // The same compact JWE is opened by nimbus and by decryptRsaOaep256A128CBCHS256, so both
        // must read the same standard format.
        val compact = rsa.encryptA128CBCHS256(message, dsKeys.public as RSAPublicKey)
        val jwe = JWEObject.parse(compact)
        jwe.decrypt(RSADecrypter(dsKeys.private))

        assertEquals(message, jwe.payload.toString())
        assertEquals(message, rsa.decryptRsaOaep256A128CBCHS256(dsKeys.private as RSAPrivateKey, compact))
    }

    @Test
    fun `RSA A128GCM JWE is a standard JWE that opens only with its key`() {
        // IVs of 0xFF bytes encode to base64url's '_'.
        val rsa = RSAEncryption(object : RandomNumberGeneratorContract by rng {
            // Only getSomeBytes is overridden; every other member goes to rng through Kotlin's
            // interface delegation.
            override fun getSomeBytes(size: Int) = ByteArray(size) { -1 }
        })
        val dsKeys = keyPair("RSA")

        val compact = rsa.encryptA128GCM(message, dsKeys.public as RSAPublicKey)
        val jwe = JWEObject.parse(compact)
        jwe.decrypt(RSADecrypter(dsKeys.private))

        assertEquals(message, jwe.payload.toString())
        assertEquals(message, rsa.decryptRsaOaep256A128GCM(dsKeys.private as RSAPrivateKey, compact))
        assertThrows(Exception::class.java) {
            // A freshly generated private key must fail to open the JWE.
            rsa.decryptRsaOaep256A128GCM(keyPair("RSA").private as RSAPrivateKey, compact)
        }
    }

    @Test
    fun `EC JWE for the DS key opens only with the DS key and the same DS id`() {
        val sdk = ecPair()
        val ds = ecPair()

        // Encrypts to the DS's public side, with the sdk pair as the sender side.
        val cbc = ec.encryptA128CBCHS256(message, ds.second, sdk, dsId, null)
        val opened = ec.decryptEcDhEsA128CBCHS256(ds.first, sdk.second, cbc, dsId)
        // The decryption gives the tag it computed, a marker, then the plain text.
        assertEquals(cbc.substringAfterLast('.'), opened.substringBefore('%'))
        assertTrue(opened.endsWith("@$message"))
        // Another DS id gives output that does not end with the message, rather than throwing.
        assertFalse(ec.decryptEcDhEsA128CBCHS256(ds.first, sdk.second, cbc, "A000000004").endsWith(message))

        val gcm = ec.encryptA128GCM(message, ds.second, sdk, dsId, null)
        assertEquals(message, ec.decryptEcDhEsA128GCM(ds.first, sdk.second, gcm, dsId))
        // A wrong private key makes GCM decryption return "" rather than throw.
        assertEquals("", ec.decryptEcDhEsA128GCM(ecPair().first, sdk.second, gcm, dsId))

        // Each JWE's header names its own content encryption.
        assertEquals(EncryptionMethod.A128GCM, JWEObject.parse(gcm).header.encryptionMethod)
        // Encrypts with CBC after a GCM call on the same ec, so that a method left over from the
        // earlier call would show in this header.
        val cbcAfterGcm = ec.encryptA128CBCHS256(message, ds.second, sdk, dsId, null)
        assertEquals(EncryptionMethod.A128CBC_HS256, JWEObject.parse(cbcAfterGcm).header.encryptionMethod)
    }

    @Test
    fun `challenge messages round trip under the agreed key and a changed tag is refused`() {
        val sdk = ecPair()
        val acs = ecPair()
        // Each side combines its own private part with the other's public part. The keys are
        // compared as lists because ByteArray equals compares identity.
        val key = ec.generateECDHEncryptionKey(dsId, sdk.first, acs.second)
        assertEquals(key.toList(), ec.generateECDHEncryptionKey(dsId, acs.first, sdk.second).toList())

        val cbc = ec.encryptA128CBCHS256WithoutKeyGeneration(message, key, "acs-trans-id")
        assertEquals(message, ec.decryptEcDhEsA128CBCHS256WithoutKeyGeneration(key, cbc))
        // Replaces the last compact segment, the authentication tag, with 16 zero bytes
        // base64url-encoded.
        val tampered = cbc.substringBeforeLast('.') + "." + Base64.encodeToString(
            ByteArray(16), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        assertThrows(Exception::class.java) { ec.decryptEcDhEsA128CBCHS256WithoutKeyGeneration(key, tampered) }

        val gcm = ec.encryptA128GCMWithoutKeyGeneration(message, key, null, "acs-trans-id")
        assertEquals(message, ec.decryptEcDhEsA128GCMWithoutKeyGeneration(key, gcm))

        // Without a key id the message still goes out under the agreed key.
        val withoutKid = ec.encryptA128CBCHS256WithoutKeyGeneration(message, key, null)
        assertEquals(message, ec.decryptEcDhEsA128CBCHS256WithoutKeyGeneration(key, withoutKid))
    }

    @Test
    fun `signed content verifies only against the root that issued the ACS certificate`() {
        val rootKeys = keyPair("EC")
        val root = certificate("CN=DS Root", rootKeys.public, "CN=DS Root", rootKeys.private)
        val acsKeys = keyPair("EC")
        val acs = certificate("CN=ACS", acsKeys.public, "CN=DS Root", rootKeys.private)

        // A JWS signed with the ACS key and carrying the ACS certificate in x5c verifies against
        // the root given as PEM.
        assertTrue(ec.signatureVerification(es256(acsKeys.private, acs), pem(root)))
        // The root may also come as base64 of its DER bytes.
        assertTrue(ec.signatureVerification(es256(acsKeys.private, acs), java.util.Base64.getEncoder().encodeToString(root.encoded)))
        // A signature from a key that does not match the certificate gives false.
        assertFalse(ec.signatureVerification(es256(keyPair("EC").private, acs), pem(root)))

        val otherRootKeys = keyPair("EC")
        // Same subject and issuer names, but signed by another root; verification throws rather
        // than returning false.
        val foreign = certificate("CN=ACS", acsKeys.public, "CN=DS Root", otherRootKeys.private)
        assertThrows(GeneralSecurityException::class.java) {
            ec.signatureVerification(es256(acsKeys.private, foreign), pem(root))
        }

        val rsaAcsKeys = keyPair("RSA")
        val rsaAcs = certificate("CN=ACS", rsaAcsKeys.public, "CN=DS Root", rootKeys.private)
        // A PS256 JWS from an RSA ACS certificate issued by the same EC root; it goes through
        // serialize and parse as es256's does.
        val rs256 = JWSObject(
            JWSHeader.Builder(JWSAlgorithm.PS256).x509CertChain(listOf(encoded(rsaAcs))).build(),
            Payload(message)
        ).apply { sign(RSASSASigner(rsaAcsKeys.private)) }
        assertTrue(rsa.signatureVerification(JWSObject.parse(rs256.serialize()), pem(root)))
    }

    /**
     * Serializes and parses, so the verifier gets a JWSObject as it would arrive, not the object
     * that signed.
     */
    private fun es256(signer: PrivateKey, acs: X509Certificate): JWSObject {
        val jws = JWSObject(
            JWSHeader.Builder(JWSAlgorithm.ES256).x509CertChain(listOf(encoded(acs))).build(),
            Payload(message)
        ).apply { sign(ECDSASigner(signer as ECPrivateKey)) }
        return JWSObject.parse(jws.serialize())
    }

    /**
     * EC keys are on P-256 (secp256r1); any other algorithm gets a 2048-bit size, which only RSA
     * uses here.
     */
    private fun keyPair(algorithm: String): KeyPair = KeyPairGenerator.getInstance(algorithm).apply {
        if (algorithm == "EC") initialize(ECGenParameterSpec("secp256r1")) else initialize(2048)
    }.generateKeyPair()

    @Suppress("DEPRECATION")
    private fun certificate(subject: String, key: PublicKey, issuer: String, signer: PrivateKey): X509Certificate =
        X509V3CertificateGenerator().apply {
            // nanoTime as the serial number keeps certificates made within one test apart.
            setSerialNumber(BigInteger.valueOf(System.nanoTime()))
            setSubjectDN(X500Principal(subject))
            setIssuerDN(X500Principal(issuer))
            setNotBefore(Date(System.currentTimeMillis() - DAY))
            setNotAfter(Date(System.currentTimeMillis() + DAY))
            setPublicKey(key)
            // The signature algorithm follows the signer's key type, since the root and ACS keys
            // may be EC or RSA.
            setSignatureAlgorithm(if (signer.algorithm == "EC") "SHA256withECDSA" else "SHA256withRSA")
        }.generate(signer)

    /**
     * x5c entries are standard base64 of the DER bytes, not base64url.
     */
    private fun encoded(certificate: X509Certificate) = com.nimbusds.jose.util.Base64.encode(certificate.encoded)

    /**
     * PEM body in MIME base64, which wraps lines, between the certificate markers.
     */
    private fun pem(certificate: X509Certificate) =
        "-----BEGIN CERTIFICATE-----\n${java.util.Base64.getMimeEncoder().encodeToString(certificate.encoded)}\n-----END CERTIFICATE-----\n"

    private companion object {
        /**
         * Milliseconds in one day.
         */
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
