/*
 * Tests the Transaction that the Host fixture's service creates: which ids and versions it
 * accepts, the AReq parameters, the progress view, and what a closed transaction still allows. The
 * fixture is initialized before each test and closed after it. deviceData is opened with the
 * directory server's private key from the fixture's metadata. For VISA that is RSA through Nimbus;
 * for AMEX it is ECDH-ES done step by step in decryptEc. Both payloads must hold DV and DD.
 */
package com.garsatia.core.transaction

import android.app.Activity
import android.widget.ImageView
import com.garsatia.core.transaction.challenge.ChallengeParameters
import com.garsatia.testing.Host
import com.garsatia.threeds2service.R
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.crypto.RSADecrypter
import com.nimbusds.jose.crypto.impl.AAD
import com.nimbusds.jose.crypto.impl.AESCBC
import com.nimbusds.jose.crypto.impl.ConcatKDF
import com.nimbusds.jose.crypto.impl.ECDH
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.ul.emvco3ds.sdk.spec.InvalidInputException
import com.ul.emvco3ds.sdk.spec.SDKRuntimeException
import com.ul.emvco3ds.sdk.spec.Transaction
import java.security.interfaces.ECPrivateKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionTest {

    private val host = Host()

    @Before
    fun setUp() = host.initialize()

    @After
    fun tearDown() = host.close()

    /**
     * Each call makes a new transaction for message version 2.2.0, for VISA unless another id is
     * given.
     */
    private fun transaction(dsId: String = VISA): Transaction = host.service.createTransaction(dsId, "2.2.0")

    @Test
    fun createTransactionChecksTheDirectoryServerAndVersion() {
        assertNotNull(transaction())
        // An unknown directory server id and an unsupported version are input errors, unlike the
        // known id with no keys below.
        assertThrows(InvalidInputException::class.java) { host.service.createTransaction("A999999999", "2.2.0") }
        assertThrows(InvalidInputException::class.java) { host.service.createTransaction(VISA, "9.9.9") }
        // Mastercard is live only: the staging metadata holds no keys for it.
        assertThrows(SDKRuntimeException::class.java) { host.service.createTransaction("A000000004", "2.2.0") }
    }

    @Test
    fun deviceDataOpensWithTheDirectoryServerKey() {
        val rsa = transaction(VISA).getAuthenticationRequestParameters()!!
        // decrypt throws unless the DS private key fits, so a payload here shows deviceData was
        // encrypted to that key.
        val rsaJwe = JWEObject.parse(rsa.deviceData!!).apply { decrypt(RSADecrypter(host.metadata.dsKeyPair(VISA).private)) }
        assertDeviceInfo(rsaJwe.payload.toString())
        assertEquals("2.2.0", rsa.messageVersion)
        // All three ids must be present and non-empty.
        assertTrue(listOf(rsa.SDKTransactionID, rsa.SDKAppID, rsa.SDKReferenceNumber).all { !it.isNullOrEmpty() })
        // The ephemeral key comes as an EC JWK on P-256 for the RSA server too.
        assertEquals(Curve.P_256, ECKey.parse(rsa.SDKEphemeralPublicKey!!).curve)

        val ec = transaction(AMEX).getAuthenticationRequestParameters()!!
        // The cast requires the fixture's AMEX key pair to be EC.
        assertDeviceInfo(decryptEc(ec.deviceData!!, host.metadata.dsKeyPair(AMEX).private as ECPrivateKey, AMEX))
        assertEquals(Curve.P_256, ECKey.parse(ec.SDKEphemeralPublicKey!!).curve)
    }

    @Test
    fun progressViewShowsTheDirectoryServerLogo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val transaction = transaction()

        // show() is needed before isShowing can be true.
        val dialog = transaction.getProgressView(activity)!!.apply { show() }

        assertTrue(dialog.isShowing)
        // A drawable on the logo view shows that an image was set for this directory server.
        assertNotNull(dialog.findViewById<ImageView>(R.id.logo).drawable)
        // A null activity throws instead of returning null.
        assertThrows(SDKRuntimeException::class.java) { transaction.getProgressView(null) }
    }

    @Test
    fun closedTransactionRefusesItsUse() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val transaction = transaction()
        // The challenge parameters are built before close, because afterwards
        // getAuthenticationRequestParameters throws.
        val challenge = host.threeDsServer.challengeParameters(transaction.getAuthenticationRequestParameters()!!, ChallengeParameters())

        transaction.close()

        // getAuthenticationParameters gives null after close, while the other calls throw.
        assertNull(transaction.getAuthenticationParameters())
        assertThrows(SDKRuntimeException::class.java) { transaction.getAuthenticationRequestParameters() }
        assertThrows(SDKRuntimeException::class.java) { transaction.getProgressView(activity) }
        assertThrows(SDKRuntimeException::class.java) { transaction.doChallenge(activity, challenge, null, 5) }
    }

    private fun assertDeviceInfo(json: String) {
        // Only the presence of the keys is checked, not their values.
        assertTrue(Json.parseToJsonElement(json).jsonObject.keys.containsAll(listOf("DV", "DD")))
    }

    /**
     * ECDH-ES as the EMV 3DS specification sets it for the device data: Concat KDF with an empty AlgorithmID and
     * PartyUInfo and the DS id as PartyVInfo, then A128CBC-HS256.
     */
    private fun decryptEc(deviceData: String, dsKey: ECPrivateKey, dsId: String): String {
        val jwe = JWEObject.parse(deviceData)
        // The shared secret Z comes from the sender's ephemeral key in the JWE header and the DS
        // private key.
        val z = ECDH.deriveSharedSecret((jwe.header.ephemeralPublicKey as ECKey).toECPublicKey(), dsKey, null)
        val kdf = ConcatKDF("SHA-256")
        // Asks for 256 bits, with SuppPubInfo set to that key length and no SuppPrivInfo.
        // A128CBC-HS256 splits the 256-bit key into a 128-bit MAC half and a 128-bit AES half.
        val cek = kdf.deriveKey(
            z, 256, ConcatKDF.encodeDataWithLength(ByteArray(0)), ConcatKDF.encodeDataWithLength(ByteArray(0)),
            ConcatKDF.encodeDataWithLength(dsId.toByteArray()), ConcatKDF.encodeIntData(256), ConcatKDF.encodeNoData()
        )
        // Checks the tag over the AAD (the encoded protected header), IV and ciphertext before it
        // decrypts, and throws on a mismatch. The null providers leave the JCA defaults in use.
        val plain = AESCBC.decryptAuthenticated(
            cek, jwe.iv.decode(), jwe.cipherText.decode(), AAD.compute(jwe.header), jwe.authTag.decode(), null, null
        )
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        return String(plain)
    }

    private companion object {
        const val VISA = "A000000003"
        const val AMEX = "A000000025"
    }
}
