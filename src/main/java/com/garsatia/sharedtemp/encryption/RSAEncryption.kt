/*
 * Builds and reads compact JWE tokens whose content key is wrapped with RSA-OAEP-256, and checks
 * RSA-signed JWS objects. Each encrypt method draws a fresh AES key and IV from the injected
 * random source, encrypts the message, wraps the key with the recipient's public key and joins
 * five Base64url parts with dots. The matching decrypt method splits on dots, unwraps the key with
 * the private key, checks integrity and returns the text. The CBC-HMAC pair and the GCM pair share
 * no state, so calls may come in any order, but each token is laid out for the decrypt method of
 * its own content algorithm.
 */
package com.garsatia.sharedtemp.encryption

import android.util.Base64

import androidx.annotation.Keep

import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jose.util.X509CertUtils
import com.garsatia.threeDS2.main.common.utils.ByteUtils
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract

import java.math.BigInteger
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPrivateKeySpec
import java.security.spec.RSAPublicKeySpec

import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * Depends only on the injected random number source, which supplies the seeded SecureRandom for
 * key generation and the raw IV bytes; every call builds its own ciphers and keys, so nothing is
 * kept between calls.
 */
class RSAEncryption @Inject constructor(
    private val randomNumbersGenerator: RandomNumberGeneratorContract
) : EncryptionContract {

    /**
     * Returns true only when certificateValidityCheck accepts the object and certificate and the
     * signature then verifies against the RSA public key of the first certificate in the header's
     * x5c chain; otherwise returns false.
     */
    override fun signatureVerification(jwsObject: JWSObject, certificate: String?): Boolean {
        if (certificateValidityCheck(jwsObject, certificate)) {
            // Index 0 is the first certificate of the x5c chain, and decode yields its DER bytes
            // for parsing.
            val certificateParser = X509CertUtils.parse(jwsObject.header.x509CertChain[0].decode())
            val rsaKey = certificateParser.publicKey as? RSAPublicKey
            val verifier = RSASSAVerifier(rsaKey)
            // Verification runs through a BouncyCastle provider instead of the platform default.
            verifier.jcaContext.provider = BouncyCastleProvider()
            return jwsObject.verify(verifier)
        }
        return false
    }

    /**
     * Produces header.encryptedKey.iv.ciphertext.tag under the JWE A128CBC-HS256 scheme: the
     * 32-byte key is split into a 16-byte HMAC-SHA-256 key and a 16-byte AES key, and the whole 32
     * bytes are wrapped with RSA-OAEP-256 so the receiver can split them the same way.
     */
    override fun encryptA128CBCHS256(
        message: String,
        rsaKey: RSAPublicKey
    ): String {
        val contentMessageByte = message.toByteArray()
        /** @encryptedData
         * 1 - Create random 256-bit/32-byte Content Encryption Key (CEK): first 16 bytes MAC key, rest AES key
         * 2 - Encrypt contentMessageByte with the AES key using a 128-bit/16-byte IV
         * 3 - Sign header + IV + encrypted message + header length using the MAC key and HMAC-SHA-256
         * 4 - Base64Url encode every part
         */
        val aes256WithCEKGenerator = KeyGenerator.getInstance("AES")
        // A 256-bit request yields 32 bytes, exactly what the split below needs; a 128-bit key
        // would leave no bytes for the AES key.
        aes256WithCEKGenerator.init(256, randomNumbersGenerator.generateSeededSecureRandom())
        val cipherAesCbcPkcs5Padding = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val cek = aes256WithCEKGenerator.generateKey()
        // Bytes 0 to 15 are the MAC key and 16 to 31 the AES key; decryptRsaOaep256A128CBCHS256
        // splits the unwrapped key at the same offset.
        val macKey = cek.encoded.copyOfRange(0, 16)
        val aesKey = cek.encoded.copyOfRange(16, cek.encoded.count())
        val aesKeySpec = SecretKeySpec(aesKey, "AES")
        // Fresh 16 bytes per call, matching the AES block size that CBC needs for its IV.
        val aesInitParam = IvParameterSpec(randomNumbersGenerator.getSomeBytes(16))
        cipherAesCbcPkcs5Padding.init(Cipher.ENCRYPT_MODE, aesKeySpec, aesInitParam)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(RSAPublicKeySpec(rsaKey.modulus, rsaKey.publicExponent))
        // The header is Base64url encoded once, and those same encoded bytes feed the HMAC input
        // below, so the receiver can recompute the tag from the first token part as sent.
        val headerByte = JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128CBC_HS256).toString().toByteArray(Charsets.UTF_8)
        val headerBase64Url = Base64.encodeToString(headerByte, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

        /*** start encrypt rsa Tag */
        val rsaCipher = Cipher.getInstance("RSA/NONE/OAEPwithSHA-256andMGF1Padding")
        rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey)
        /** base64 encode rsaCipher*/
        val encryptedKeyBase64 = Base64.encodeToString(rsaCipher.doFinal(cek.encoded), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        /*** end encrypt rsa Tag */
        val initVectorBase64Url = Base64.encodeToString(cipherAesCbcPkcs5Padding.iv, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        /*** start content tag*/
        val cipherText = cipherAesCbcPkcs5Padding.doFinal(contentMessageByte)
        val cipherTextBase64Url = Base64.encodeToString(cipherAesCbcPkcs5Padding.doFinal(contentMessageByte), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_PADDING)
        /*** end content tag*/
        /*** start integrity tag*/
        val headerBase64Byte = headerBase64Url.toByteArray(Charsets.UTF_8)
        // AL is the header's length in bits as a 64-bit field; a 30-character encoded header gives
        // 240 bits.
        val al: ByteArray = encodeAuthenticationDataLength(headerBase64Byte.size)
        val ivCombined = headerBase64Byte + cipherAesCbcPkcs5Padding.iv

        // MAC input order is header, IV, ciphertext, AL, and the decrypt method rebuilds it in the
        // same order; any reordering changes the tag.
        val aData = ivCombined + cipherText + al
        val integrityKey = SecretKeySpec(macKey, "HmacSHA256")
        val hmac = Mac.getInstance("HmacSHA256")
        hmac.init(integrityKey)

        // Only the first 16 of the 32 HMAC-SHA-256 bytes form the tag, as A128CBC-HS256 truncates
        // it.
        val tagBase64Url = Base64.encodeToString(hmac.doFinal(aData).copyOfRange(0, 16), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        //End integrity Tag
        return Extensions.removeLineBreaks("$headerBase64Url.$encryptedKeyBase64.$initVectorBase64Url.$cipherTextBase64Url.$tagBase64Url")
    }

    override fun encryptA128CBCHS256(
        message: String,
        ecPublicKey: ECPublicKeyParameters,
        sdkEcPair: Pair<BigInteger, ECPublicKeyParameters>,
        reference: String,
        kid: String?
    ): String {
        return ""
    }

    /** Bit length of the data as a 64-bit big-endian byte array */
    private fun encodeAuthenticationDataLength(data: Int): ByteArray {
        // For a 30-character header, 30 * 8 = 240, hex "f0", a single byte, which the ByteUtils
        // helper then extends to the eight-byte length field.
        val bytes: ByteArray = ByteUtils.hexStringToBytes(Integer.toHexString(data * 8))
        return ByteUtils.byteArrayComplementTo64BitEndian(bytes)
    }

    /**
     * Expects the five-part compact form produced by encryptA128CBCHS256; fewer than five
     * dot-separated parts throws IndexOutOfBoundsException, and extra parts are ignored. The tag
     * is checked before any AES decryption, and a mismatch throws AEADBadTagException.
     */
    override fun decryptRsaOaep256A128CBCHS256(rsaKey: RSAPrivateKey, jweMessage: String): String {
        val jweObjectSplit = jweMessage.split('.')
        val keyFactory = KeyFactory.getInstance("RSA")
        // The key is rebuilt from modulus and private exponent only, so CRT parameters of the
        // given key are not carried over.
        val privateKey: PrivateKey = keyFactory.generatePrivate(RSAPrivateKeySpec(rsaKey.modulus, rsaKey.privateExponent))
        val encryptedKey = jweObjectSplit[1]
        val rsaCipher = Cipher.getInstance("RSA/NONE/OAEPwithSHA-256andMGF1Padding")
        rsaCipher.init(Cipher.DECRYPT_MODE, privateKey)
        // An OAEP padding failure while unwrapping surfaces as an exception from doFinal rather
        // than as a wrong key.
        val decryptedKey = rsaCipher.doFinal(Base64.decode(encryptedKey, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))

        val macKey = decryptedKey.copyOfRange(0, 16)
        val cipherKey = decryptedKey.copyOfRange(16, decryptedKey.size)
        val cipherTextByte = Base64.decode(jweObjectSplit[3], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

        val initVector = Base64.decode(jweObjectSplit[2], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val integrityTag = Base64.decode(jweObjectSplit[4], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

        // The MAC covers the header text exactly as received, so it is taken from part 0 without
        // decoding.
        val headerBase64Byte = jweObjectSplit[0].toByteArray(Charsets.UTF_8)
        val al: ByteArray = encodeAuthenticationDataLength(headerBase64Byte.size)
        val aData = headerBase64Byte + initVector + cipherTextByte + al
        val hmac = Mac.getInstance("HmacSHA256")
        hmac.init(SecretKeySpec(macKey, "HmacSHA256"))
        val expectedTag = hmac.doFinal(aData).copyOfRange(0, 16)
        // MessageDigest.isEqual compares the whole arrays and returns false when lengths differ,
        // so a tag of the wrong size is rejected too.
        if (!MessageDigest.isEqual(expectedTag, integrityTag)) {
            throw AEADBadTagException("Integrity tag mismatch")
        }

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val keySpec = SecretKeySpec(cipherKey, "AES")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(initVector))

        val plainTextByte = cipher.doFinal(cipherTextByte)
        // Kotlin's String(ByteArray) decodes UTF-8, mirroring message.toByteArray() on the encrypt
        // side.
        return String(plainTextByte)
    }

    /**
     * Same five-part layout as the CBC variant, but GCM authenticates internally: the 16-byte CEK
     * is used directly with a 12-byte IV and the encoded header as additional authenticated data.
     */
    override fun encryptA128GCM(message: String, rsaKey: RSAPublicKey): String {
        val contentMessageByte = message.toByteArray()
        /** @encryptedData
         * 1 - Create random 128-bit/16-byte Content Encryption Key (CEK)
         * 2 - Encrypt contentMessageByte with CEK using AES/GCM/NoPadding using a 96-bit/12-byte IV
         * 3 - Split the GCM output into encrypted message and 16-byte authentication tag
         * 4 - Base64Url encode every part
         */
        val cekGenerator = KeyGenerator.getInstance("AES")
        cekGenerator.init(128, randomNumbersGenerator.generateSeededSecureRandom())
        val cipherAesGCMNopadding = Cipher.getInstance("AES/GCM/NoPadding")
        val cek = cekGenerator.generateKey()
        // 128 is the tag length in bits, so doFinal appends a 16-byte tag; 12 bytes is GCM's
        // standard nonce size.
        val aesGcmParameterSpec = GCMParameterSpec(128, randomNumbersGenerator.getSomeBytes(12))

        cipherAesGCMNopadding.init(Cipher.ENCRYPT_MODE, cek, aesGcmParameterSpec)

        // RSA public key from modulus & exponent
        val keyFactory = KeyFactory.getInstance("RSA")

        val publicKey = keyFactory.generatePublic(RSAPublicKeySpec(rsaKey.modulus, rsaKey.publicExponent))
        /*** start encrypt rsa Tag */
        val headerByte = JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128GCM).toString().toByteArray(Charsets.UTF_8)
        val headerBase64Url = Base64.encodeToString(headerByte, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val rsaCipher = Cipher.getInstance("RSA/NONE/OAEPwithSHA-256andMGF1Padding")
        rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey)
        /** base64 encode rsaCipher*/
        val encryptedKeyBase64 = Base64.encodeToString(rsaCipher.doFinal(cek.encoded), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val initVectorBase64Url = Base64.encodeToString(cipherAesGCMNopadding.iv, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        /*** end encrypt rsa Tag */
        /*** start content tag*/

        cipherAesGCMNopadding.updateAAD(headerBase64Url.toByteArray())

        // The header AAD must be supplied before doFinal. Java's GCM output is ciphertext followed
        // by the tag, so a 5-byte message yields 21 bytes, split below at 5 into ciphertext and
        // tag.
        val encryptedData = cipherAesGCMNopadding.doFinal(contentMessageByte)
        val cipherTextBase64Url = Base64.encodeToString(encryptedData.copyOfRange(0, encryptedData.size - 16), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val tagBase64Url = Base64.encodeToString(encryptedData.copyOfRange(encryptedData.size - 16, encryptedData.size), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        //end integrity Tag
        //base64url.base64url.base64url.base64url.base64url -
        //B64-header.B64-encrypted-key.B64-initVector.B64-encryptedData(message).B64-tag
        return Extensions.removeLineBreaks("$headerBase64Url.$encryptedKeyBase64.$initVectorBase64Url.$cipherTextBase64Url.$tagBase64Url")
    }

    /**
     * Reverses encryptA128GCM: the tag from part 4 is appended to the ciphertext because Java's
     * GCM decrypt expects them joined, and doFinal throws AEADBadTagException if the tag, header
     * or ciphertext was altered.
     */
    override fun decryptRsaOaep256A128GCM(rsaKey: RSAPrivateKey?, jweMessage: String): String {

        try {

            val jweObjectSplit = jweMessage.split('.')

            val privatekeyParameters = RSAPrivateKeySpec(rsaKey?.modulus, rsaKey?.privateExponent)

            val keyFactory = KeyFactory.getInstance("RSA")
            val privateKey: PrivateKey = keyFactory.generatePrivate(privatekeyParameters)

            val encryptedKey = jweObjectSplit[1]
            val rsaCipher = Cipher.getInstance("RSA/NONE/OAEPwithSHA-256andMGF1Padding")
            rsaCipher.init(Cipher.DECRYPT_MODE, privateKey)
            val decryptedKey = rsaCipher.doFinal(Base64.decode(encryptedKey, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))

            val cipherTextByte = Base64.decode(jweObjectSplit[3], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

            val initVector = Base64.decode(jweObjectSplit[2], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            val integrityTag = Base64.decode(jweObjectSplit[4], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

            // Five ciphertext bytes plus the 16-byte tag rebuild the 21-byte output that
            // encryption produced.
            val cipherTextByteExtended = cipherTextByte + integrityTag

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val keySpec = SecretKeySpec(decryptedKey, "AES/GCM/NoPadding")

            val aesGcmParameterSpec = GCMParameterSpec(128, initVector)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, aesGcmParameterSpec)

            // The AAD must match the header text the sender authenticated, so it is taken from
            // part 0 undecoded and added before doFinal.
            cipher.updateAAD(jweObjectSplit[0].toByteArray())

            val plainTextByte = cipher.doFinal(cipherTextByteExtended)

            return String(plainTextByte)
        }
        catch ( e: Exception){
            throw e
        }
    }

    override fun encryptA128CBCHS256WithoutKeyGeneration(message: String, key: ByteArray, kid: String?): String {
        return ""
    }

    override fun decryptEcDhEsA128CBCHS256WithoutKeyGeneration(key: ByteArray, jweMessage: String): String {
        return ""
    }

    override fun encryptA128GCMWithoutKeyGeneration(message: String, key: ByteArray, vector: ByteArray?, kid: String?): String {
        return ""
    }

    override fun decryptEcDhEsA128GCMWithoutKeyGeneration(key: ByteArray, jweMessage: String): String {
        return ""
    }

    /**
     * Holds the class name, canonical if available
     */
    @Keep
    companion object {

        @JvmField
        val className: String = (RSAEncryption::class.java.canonicalName
            ?: RSAEncryption::class.java.simpleName)
    }
}
