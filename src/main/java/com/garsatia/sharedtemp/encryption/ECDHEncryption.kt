/*
 * Builds and opens JWE compact strings with A128CBC-HS256 or A128GCM content encryption. The
 * content key is either agreed by ECDH on P-256 or supplied by the caller as 32 bytes. The
 * key-agreement paths call generateECDHEncryptionKey, which multiplies the peer point by a private
 * scalar and hashes the x coordinate into a 32-byte content key; the other paths use the given key
 * directly. Encryption serializes a protected header through serializeProtectedHeader, which
 * overwrites one of two shared companion header objects on each call, and then emits
 * header..iv.ciphertext.tag. The class also generates P-256 key pairs, builds public keys from
 * coordinates and checks JWS signatures against the first x5c certificate.
 */
package com.garsatia.sharedtemp.encryption

import android.util.Base64
import androidx.annotation.Keep
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.util.X509CertUtils
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.sharedtemp.model.encryption.ECAcsProtectedHeader
import com.garsatia.sharedtemp.model.encryption.ECProtectedHeader
import com.garsatia.threeDS2.main.common.utils.ByteUtils
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.callbacks.Callback
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract
import java.math.BigInteger
import java.security.MessageDigest
import java.security.interfaces.ECPublicKey
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import org.bouncycastle.asn1.x9.ECNamedCurveTable
import org.bouncycastle.asn1.x9.X9ECParameters
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters

/**
 * IVs and private scalars come from the injected randomNumbersGenerator.
 */
class ECDHEncryption @Inject constructor(
    private val encoderDecoder: EncoderDecoderContract,
    private val randomNumbersGenerator: RandomNumberGeneratorContract
) : EncryptionContract {
    @Keep
    companion object {
        /**
         * canonicalName is null for local or anonymous classes, so the simple name is the
         * fallback.
         */
        val className: String = ECDHEncryption::class.java.canonicalName ?: (ECDHEncryption::class.java.simpleName)
        /**
         * Every instance shares this object. serializeProtectedHeader overwrites its epk and enc
         * fields before each serialization, so the output holds only the latest call's values.
         */
        private val protectedHeader = ECProtectedHeader()
        /**
         * Used whenever a kid is given; its kid, alg and enc are overwritten on every call.
         */
        private val acsProtectedHeader = ECAcsProtectedHeader()
    }

    /**
     * The content key is agreed by ECDH from the SDK's private scalar and the receiver's public
     * key, so no encrypted key segment is emitted. A null kid yields a header carrying the SDK
     * public key as epk; a non-null kid yields a dir header with that kid.
     */
    override fun encryptA128CBCHS256(
        message: String,
        ecPublicKey: ECPublicKeyParameters,
        sdkEcPair: Pair<BigInteger, ECPublicKeyParameters>,
        reference: String,
        kid: String?
    ): String {
        val clearText = message.toByteArray()
        val cek = generateECDHEncryptionKey(reference, sdkEcPair.first, ecPublicKey)
        // SHA-256 output is always 32 bytes, so this only trips when key derivation caught an
        // exception and returned an empty array.
        if (cek.size != 32) throw Exception()

        // A128CBC-HS256 splits the 32-byte key: bytes 16..31 drive AES-128-CBC and bytes 0..15 key
        // the HMAC.
        val encryptionKey =
            cek.copyOfRange(fromIndex = 16, toIndex = cek.size)
        val authenticationKey =
            cek.copyOfRange(fromIndex = 0, toIndex = 16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        // A fresh 16-byte IV from the generator; cipher.iv later returns these same bytes for
        // encoding and for the MAC.
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(encryptionKey, "AES/CBC/PKCS5PADDING"),
            IvParameterSpec(randomNumbersGenerator.getSomeBytes(16))
        )
        // enc is null here, so serializeProtectedHeader falls back to A128CBC-HS256.
        val unencodedProtectedHeader =
            serializeProtectedHeader(sdkEcPair, kid, null)
        // The base64url text of the header, not the raw JSON, serves as the additional
        // authenticated data, so both the MAC input and the AAD length use these encoded bytes.
        val encodedProtectedHeader =
            Base64.encodeToString(
                unencodedProtectedHeader.toByteArray(),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        val encodedIV =
            Base64.encodeToString(cipher.iv, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val cipherText = cipher.doFinal(clearText)
        val encodedCipherText =
            Base64.encodeToString(cipherText, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

        // AL is the AAD length in bits. For example, a 100-byte encoded header gives 800 bits and
        // the hex string "320", which is converted to bytes and passed through
        // byteArrayComplementTo64BitEndian.
        val aadLength =
            Integer.toHexString(encodedProtectedHeader.toByteArray().size * 8).run {
                ByteUtils.byteArrayComplementTo64BitEndian(ByteUtils.hexStringToBytes(this))
            }

        val mac = Mac.getInstance("HmacSHA256")

        mac.init(SecretKeySpec(authenticationKey, "HmacSHA256"))
        // The MAC input order is AAD, IV, ciphertext, AL; a receiver must use the same order to
        // reach the same tag.
        val tag = mac.doFinal(encodedProtectedHeader.toByteArray() + cipher.iv + cipherText + aadLength)
        // Only the first 16 of the 32 HMAC-SHA256 bytes are kept as the tag.
        val encodedTag =
            Base64.encodeToString(tag.copyOfRange(0, 16), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

        // The double dot leaves the encrypted key segment empty, so the string has five segments.
        return "$encodedProtectedHeader..$encodedIV.$encodedCipherText.$encodedTag"
    }

    /**
     * Derives the same content key from the local private scalar and the sender's public key,
     * decrypts, and then recomputes the tag. Any exception, such as an empty derived key, too few
     * segments or a padding error, returns an empty string.
     */
    override fun decryptEcDhEsA128CBCHS256(
        privateKey: BigInteger,
        publicKey: ECPublicKeyParameters,
        jweMessage: String,
        reference: String
    ): String {
        return try {
            // Collapsing the empty key segment leaves header, IV, ciphertext and tag at indexes 0
            // to 3.
            val jwe = jweMessage.replace("..", ".").split(".")
            val cek = generateECDHEncryptionKey(reference, privateKey, publicKey)
            if (cek.size != 32) throw Exception()

            val encryptionKey = cek.copyOfRange(fromIndex = 16, toIndex = 32)
            val authenticationKey = cek.copyOfRange(fromIndex = 0, toIndex = 16)
            val cipherText = Base64.decode(jwe[2], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            val iv = Base64.decode(jwe[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(encryptionKey, "AES"),
                IvParameterSpec(iv)
            )

            // Decryption runs before the tag is computed, and the returned string carries both for
            // the caller.
            val decryptedText = String(cipher.doFinal(cipherText))

            // substring(0, jwe[0].length) is the header segment itself, so AL is computed over the
            // same encoded header the sender used.
            val aadLength =
                Integer.toHexString(jweMessage.substring(0, jwe[0].length).toByteArray().size * 8)
                    .run {
                        ByteUtils.byteArrayComplementTo64BitEndian(ByteUtils.hexStringToBytes(this))
                    }

            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(authenticationKey, "HmacSHA256"))
            val tag = mac.doFinal(jwe[0].toByteArray() + iv + cipherText + aadLength)
            val encodedTag =
                Base64.encodeToString(tag.copyOfRange(0, 16), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

            // The computed tag and the plain text, joined by a marker
            "${encodedTag}%tttXXXxxxXXXxxxyyy@${decryptedText}"
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * Uses the same output layout as encryptA128CBCHS256 but takes a caller-supplied 32-byte key.
     * kid.orEmpty() keeps the kid non-null, so the dir header is always used.
     */
    override fun encryptA128CBCHS256WithoutKeyGeneration(
        message: String,
        key: ByteArray,
        kid: String?
    ): String {
        val clearText = message.toByteArray()
        // There is no derivation here, so a key of any other length is rejected before any cipher
        // work.
        if (key.size != 32) throw Exception()

        val encryptionKey =
            key.copyOfRange(fromIndex = 16, toIndex = key.size)
        val authenticationKey =
            key.copyOfRange(fromIndex = 0, toIndex = 16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(encryptionKey, "AES/CBC/PKCS5PADDING"),
            IvParameterSpec(randomNumbersGenerator.getSomeBytes(16))
        )
        val unencodedProtectedHeader =
            serializeProtectedHeader(null, kid.orEmpty(), "A128CBC-HS256")
        val encodedProtectedHeader =
            Base64.encodeToString(
                unencodedProtectedHeader.toByteArray(),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        val encodedIV =
            Base64.encodeToString(cipher.iv, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val cipherText = cipher.doFinal(clearText)
        val encodedCipherText =
            Base64.encodeToString(cipherText, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

        val aadLength =
            Integer.toHexString(encodedProtectedHeader.toByteArray().size * 8).run {
                ByteUtils.byteArrayComplementTo64BitEndian(ByteUtils.hexStringToBytes(this))
            }

        val mac = Mac.getInstance("HmacSHA256")

        mac.init(SecretKeySpec(authenticationKey, "HmacSHA256"))
        val tag = mac.doFinal(encodedProtectedHeader.toByteArray() + cipher.iv + cipherText + aadLength)
        val encodedTag =
            Base64.encodeToString(tag.copyOfRange(0, 16), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

        // removeLineBreaks is applied to the whole compact string before returning.
        return Extensions.removeLineBreaks("$encodedProtectedHeader..$encodedIV.$encodedCipherText.$encodedTag")
    }

    /**
     * Unlike the key-agreement variant, this one throws on failure and checks the received tag
     * before decrypting.
     */
    override fun decryptEcDhEsA128CBCHS256WithoutKeyGeneration(
        key: ByteArray,
        jweMessage: String,
    ): String {
        val jwe = jweMessage.replace("..", ".").split(".").map { it.replace(".", "") }
        if (key.size != 32) throw Exception()

        val encryptionKey = key.copyOfRange(fromIndex = 16, toIndex = 32)
        val authenticationKey = key.copyOfRange(fromIndex = 0, toIndex = 16)
        val cipherText = Base64.decode(jwe[2], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val iv = Base64.decode(jwe[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val receivedTag = Base64.decode(jwe[3], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

        val aadLength =
            Integer.toHexString(jweMessage.substring(0, jwe[0].length).toByteArray().size * 8)
                .run {
                    ByteUtils.byteArrayComplementTo64BitEndian(ByteUtils.hexStringToBytes(this))
                }

        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(authenticationKey, "HmacSHA256"))
        val tag = mac.doFinal(jwe[0].toByteArray() + iv + cipherText + aadLength)
        // MessageDigest.isEqual compares the truncated 16-byte tag with the received one; a
        // mismatch throws before the ciphertext is decrypted.
        if (!MessageDigest.isEqual(tag.copyOfRange(0, 16), receivedTag)) throw Exception()

        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(encryptionKey, "AES"),
            IvParameterSpec(iv)
        )
        // Kotlin's String(ByteArray) and toByteArray() both default to UTF-8, so text round-trips
        // with the encrypt side.
        return String(cipher.doFinal(cipherText))
    }

    /**
     * Encrypts with A128GCM using an ECDH-agreed key. The header always carries epk because kid is
     * passed as null, and a non-null vector replaces the random 12-byte IV.
     */
    override fun encryptA128GCM(
        message: String,
        ecPublicKey: ECPublicKeyParameters,
        sdkEcPair: Pair<BigInteger, ECPublicKeyParameters>,
        reference: String,
        vector: ByteArray?
    ): String {
        val clearText = message.toByteArray()
        val cek = generateECDHEncryptionKey(reference, sdkEcPair.first, ecPublicKey)
        if (cek.size != 32) throw java.lang.Exception()

        // Only the first 16 bytes of the 32-byte derived key become the AES-128 key.
        val encryptionKey = cek.copyOfRange(fromIndex = 0, toIndex = 16)
        val cipher = Cipher.getInstance(
            "AES/GCM/NoPadding"
        )
        cipher.init(
            Cipher.ENCRYPT_MODE, SecretKeySpec(encryptionKey, "AES/GCM/NoPadding"), GCMParameterSpec(
                128, vector
                    ?: randomNumbersGenerator.getSomeBytes(12)
            )
        )
        val unencodedProtectedHeader =
            serializeProtectedHeader(sdkEcPair, null, "A128GCM")
        val encodedProtectedHeader =
            Base64.encodeToString(
                unencodedProtectedHeader.toByteArray(),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        // This is either the given vector or the IV the cipher was initialized with; in both cases
        // these are the same bytes.
        val encodedIV =
            Base64.encodeToString(
                vector ?: cipher.iv,
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        // AAD must be supplied before doFinal. The encoded header is used so that the receiver can
        // feed its header segment in unchanged.
        cipher.updateAAD(encodedProtectedHeader.toByteArray())
        val cipherText = cipher.doFinal(clearText)
        // JCE appends the 128-bit tag to the GCM output. For example, a 20-byte message gives 36
        // bytes, split into 20 ciphertext bytes and a 16-byte tag.
        val authTag = cipherText.copyOfRange(cipherText.size - 16, cipherText.size)
        val encodedCipherText =
            Base64.encodeToString(
                cipherText.copyOfRange(0, cipherText.size - 16),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        val encodedAuthTag =
            Base64.encodeToString(authTag, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return "$encodedProtectedHeader..$encodedIV.$encodedCipherText.$encodedAuthTag"
    }

    /**
     * Reverses encryptA128GCM. GCM checks the tag inside doFinal, and that failure or any other
     * exception yields an empty string.
     */
    override fun decryptEcDhEsA128GCM(
        privateKey: BigInteger,
        publicKey: ECPublicKeyParameters,
        jweMessage: String,
        reference: String
    ): String {
        return try {
            val jwe = jweMessage.replace("..", ".").split(".")
            val cek = generateECDHEncryptionKey(reference, privateKey, publicKey)
            if (cek.size != 32) throw java.lang.Exception()
            val encryptionKey = cek.copyOfRange(0, 16)
            val cipherText = Base64.decode(jwe[2], (Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            val iv = Base64.decode(jwe[1], (Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            val tag = Base64.decode(jwe[3], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            // JCE expects the tag appended to the ciphertext, so the two segments are joined
            // again.
            val cipherTextWithTag = cipherText + tag

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(encryptionKey, "AES/GCM/NoPadding"), GCMParameterSpec(128, iv))
            cipher.updateAAD(jwe[0].toByteArray())

            String(cipher.doFinal(cipherTextWithTag))
        } catch (exception: java.lang.Exception) {
            ""
        }
    }

    /**
     * GCM counterpart of encryptA128CBCHS256WithoutKeyGeneration: it takes the caller's key,
     * writes a dir header with kid.orEmpty(), accepts an optional fixed IV and removes line breaks
     * from the result.
     */
    override fun encryptA128GCMWithoutKeyGeneration(
        message: String,
        key: ByteArray,
        vector: ByteArray?,
        kid: String?
    ): String {
        val clearText = message.toByteArray()
        if (key.size != 32) throw java.lang.Exception()

        val encryptionKey = key.copyOfRange(fromIndex = 0, toIndex = 16)
        val cipher = Cipher.getInstance(
            "AES/GCM/NoPadding"
        )
        cipher.init(
            Cipher.ENCRYPT_MODE, SecretKeySpec(encryptionKey, "AES/GCM/NoPadding"), GCMParameterSpec(
                128, vector
                    ?: randomNumbersGenerator.getSomeBytes(12)
            )
        )
        val unencodedProtectedHeader =
            serializeProtectedHeader(null, kid.orEmpty(), "A128GCM")
        val encodedProtectedHeader =
            Base64.encodeToString(
                unencodedProtectedHeader.toByteArray(),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        val encodedIV =
            Base64.encodeToString(
                vector ?: cipher.iv,
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        cipher.updateAAD(encodedProtectedHeader.toByteArray())
        val cipherText = cipher.doFinal(clearText)
        val authTag = cipherText.copyOfRange(cipherText.size - 16, cipherText.size)
        val encodedCipherText =
            Base64.encodeToString(
                cipherText.copyOfRange(0, cipherText.size - 16),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        val encodedAuthTag =
            Base64.encodeToString(authTag, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return Extensions.removeLineBreaks("$encodedProtectedHeader..$encodedIV.$encodedCipherText.$encodedAuthTag")
    }

    /**
     * Throws instead of returning an empty string; a tag mismatch surfaces as an exception from
     * doFinal.
     */
    override fun decryptEcDhEsA128GCMWithoutKeyGeneration(
        key: ByteArray,
        jweMessage: String
    ): String {
        val jwe = jweMessage.replace("..", ".").split(".")
        if (key.size != 32) throw java.lang.Exception()
        val encryptionKey = key.copyOfRange(0, 16)
        val cipherText = Base64.decode(jwe[2], (Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        val iv = Base64.decode(jwe[1], (Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        val tag = Base64.decode(jwe[3], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val cipherTextWithTag = cipherText + tag

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(encryptionKey, "AES/GCM/NoPadding"), GCMParameterSpec(128, iv))
        cipher.updateAAD(jwe[0].toByteArray())

        return String(cipher.doFinal(cipherTextWithTag))
    }

    /**
     * The result or the failure is delivered only through the callback. Any exception in the body,
     * including one thrown by onSuccess, is passed to onFailure.
     */
    override fun generateQandDPairFromACurve(callback: Callback<Pair<BigInteger, ECPublicKeyParameters>, Exception>) {
        try {
            val ecSpec: X9ECParameters = ECNamedCurveTable.getByName("P-256")
            val n = ecSpec.n
            val nBitLength = n.bitLength()
            // Draws a random value with as many bits as the order n, which is 256 for P-256.
            var dInit = BigInteger(nBitLength, randomNumbersGenerator.generateSeededSecureRandom())
            // Bounding the draw by n - 2 means that adding 1 later gives a scalar in [1, n - 1].
            val upperBound = BigInteger(n.toString()).subtract(BigInteger.valueOf(2))
            // Draw again until the candidate lies within [0, n - 2]
            while (dInit.compareTo(upperBound) == 1) {
                dInit = BigInteger(nBitLength, randomNumbersGenerator.generateSeededSecureRandom())
            }
            // Shifting by one excludes zero: a draw of 0 becomes 1, and a draw of n - 2 becomes n
            // - 1.
            val d = dInit.add(BigInteger("1"))
            // normalize() puts the point in affine form, so its x and y coordinates can be read
            // for the epk header.
            val q = ecSpec.g.multiply(d).normalize()
            val publicKey = ECPublicKeyParameters(
                q,
                ECDomainParameters(ecSpec.curve, ecSpec.g, ecSpec.n, ecSpec.h, ecSpec.seed)
            )
            callback.onSuccess(Pair(d, publicKey))
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }

    /**
     * Returns false without parsing when certificateValidityCheck rejects the object; otherwise it
     * verifies with the public key of the first x5c entry.
     */
    override fun signatureVerification(
        jwsObject: JWSObject,
        certificate: String?
    ): Boolean {
        if (!certificateValidityCheck(
                jwsObject,
                certificate
            )
        ) return false
        val certificatePayload =
            jwsObject.header.x509CertChain[0].decode()
        val certificateObject = X509CertUtils.parse(certificatePayload)
        // as? yields null for a non-EC key instead of throwing ClassCastException.
        val publicKey =
            certificateObject.publicKey as? ECPublicKey
        val verifier = ECDSAVerifier(publicKey)
        return jwsObject.verify(verifier)
    }

    // Single-round Concat KDF over the x coordinate of the shared point
    override fun generateECDHEncryptionKey(
        reference: String,
        d: BigInteger,
        publicKey: ECPublicKeyParameters
    ): ByteArray {
        try {
            // The shared secret Z is the x coordinate of d·Q. Both sides reach the same point
            // because d·(e·G) equals e·(d·G).
            val xCoordinate = publicKey.q.multiply(d).normalize().xCoord
            // The round counter is 1, because a single SHA-256 round already yields the 32 bytes
            // needed.
            val counter = Integer.toHexString(1)
            val ziAndCounter =
                ByteUtils.byteArrayComplementTo32BitEndian(ByteUtils.hexStringToBytes(counter)) +
                    xCoordinate.encoded
            // PartyUInfo and PartyVInfo are both empty, so only zero lengths are written.
            val apu = Integer.toHexString(0)
            val apuWithLength = ziAndCounter +
                    ByteUtils.byteArrayComplementTo32BitEndian(ByteUtils.hexStringToBytes(apu))
            val apv = Integer.toHexString(0)
            val apvWithLength = apuWithLength +
                    ByteUtils.byteArrayComplementTo32BitEndian(ByteUtils.hexStringToBytes(apv))
            // The key data length in bits, 256, written as hex "100".
            val algoLength = Integer.toHexString(256)
            val algoInBytes =
                ByteUtils.byteArrayComplementTo32BitEndian(ByteUtils.hexStringToBytes(algoLength))
            // The reference is written as its character count in hex, followed by its bytes; for
            // example, 36 characters give "24".
            val senderInfoLength = Integer.toHexString(reference.length)
            val senderInfoLengthInBytes =
                ByteUtils.byteArrayComplementTo32BitEndian(ByteUtils.hexStringToBytes(senderInfoLength))
            val senderInfoInBytes = reference.toByteArray()
            val senderInfoLengthWithCompleteInfo =
                senderInfoLengthInBytes + senderInfoInBytes


            // The hash input order is counter, Z, the two zero lengths, the length-prefixed
            // reference, and then the 256-bit length.
            return MessageDigest.getInstance("SHA-256")
                .digest(apvWithLength + senderInfoLengthWithCompleteInfo + algoInBytes)
        } catch (e: Exception) {
        }
        // Any failure yields an empty array, which callers turn into an exception or an empty
        // string through their size checks.
        return byteArrayOf()
    }

    /**
     * Builds a P-256 public key from affine coordinates, using the same domain parameters as
     * generateQandDPairFromACurve.
     */
    override fun generateECPublicKeyParameters(
        x: BigInteger,
        y: BigInteger
    ): ECPublicKeyParameters {
        val ecSpec: X9ECParameters = ECNamedCurveTable.getByName("P-256")
        val domainParams: ECDomainParameters =
            ECDomainParameters(ecSpec.curve, ecSpec.g, ecSpec.n, ecSpec.h, ecSpec.seed)
        val q = ecSpec.curve.createPoint(x, y)
        return ECPublicKeyParameters(q, domainParams)
    }

    /**
     * The kid decides the header type: null gives the ephemeral-key header with the SDK point's
     * coordinates, and any other value gives a dir header.
     */
    fun serializeProtectedHeader(sdkEcPair: Pair<BigInteger, ECPublicKeyParameters>?, kid: String?, enc: String?): String {
        return if (kid == null) {
            com.garsatia.sharedtemp.utils.Extensions.encodeFormatter.encodeToString(
                ECProtectedHeader.serializer(),
                protectedHeader.apply {
                    // Only a null kid reaches this branch, and every caller in this class that
                    // passes a null kid also passes a pair.
                    epk.x =
                        Base64.encodeToString(
                            sdkEcPair?.second?.q?.xCoord?.encoded,
                            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                        )
                    epk.y =
                        Base64.encodeToString(
                            sdkEcPair?.second?.q?.yCoord?.encoded,
                            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                        )
                    // A null enc defaults to A128CBC-HS256.
                    this.enc = enc ?: "A128CBC-HS256"
                }
            )
        } else {
            com.garsatia.sharedtemp.utils.Extensions.encodeFormatter.encodeToString(
                ECAcsProtectedHeader.serializer(),
                acsProtectedHeader.apply {
                    // An empty kid from kid.orEmpty() still lands here and is written as given.
                    this.kid = kid
                    alg = "dir"
                    this.enc = enc ?: "A128CBC-HS256"
                }
            )
        }
    }
}
