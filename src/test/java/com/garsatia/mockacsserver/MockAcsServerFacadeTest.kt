/*
 * Tests MockAcsServerFacade.startChallenge against a local AcsServer whose base URL reaches the
 * SDK through a system property. setUp wires the component holders in order: common first, then
 * shared from common, then the mock ACS module from both. Each test gets its facade this way. A
 * request is a JWE of the CReq, encrypted under a random 32-byte content key, plus a URL built by
 * acsUrlManager. The facade returns a Success holding the encrypted CRes, or a Failure whose
 * message the tests match. tearDown stops the server and clears the property.
 */
package com.garsatia.mockacsserver

import android.util.Base64
import com.garsatia.mockacsserver.model.requests.AcsRequestData
import com.garsatia.sharedtemp.SharedComponentHolder
import com.garsatia.sharedtemp.SharedFeatureApi
import com.garsatia.sharedtemp.SharedFeatureDependencies
import com.garsatia.sharedtemp.utils.Extensions.decodeFormatter
import com.garsatia.sharedtemp.utils.Extensions.encodeFormatter
import com.garsatia.stubs.AcsServer
import com.garsatia.stubs.MetadataServer
import com.garsatia.stubs.StandIns
import com.garsatia.threeDS2.main.common.CommonComponentHolder
import com.garsatia.threeDS2.main.common.CommonFeatureApi
import com.garsatia.threeDS2.main.common.CommonFeatureDependencies
import com.garsatia.threeDS2.main.common.model.ChallengeRequestMessage
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Success
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProviderImpl
import java.security.SecureRandom
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MockAcsServerFacadeTest {

    /**
     * The local ACS records each POST it receives in requests, which the first test counts.
     */
    private val acs = AcsServer()
    /**
     * A fresh random 32-byte content key per test: encryptedCreq encrypts under it, and the test
     * decrypts the CRes with it.
     */
    private val cek = ByteArray(32).also { SecureRandom().nextBytes(it) }
    /**
     * Random transaction ids per test, so that the CRes's ids can only match if they come from
     * this CReq.
     */
    private val creq = ChallengeRequestMessage(
        threeDSServerTransID = UUID.randomUUID().toString(),
        acsTransID = UUID.randomUUID().toString(),
        sdkTransID = UUID.randomUUID().toString(),
        messageType = "CReq",
        messageVersion = "2.2.0",
        sdkCounterStoA = "000",
    )
    private lateinit var shared: SharedFeatureApi

    @Before
    fun setUp() {
        acs.start()
        // Must be set before request() builds its URL, because acsUrlManager reads the base URL
        // from this property.
        System.setProperty(StandIns.ACS_BASE_URL_KEY, acs.baseUrl)
        val appProvider = ApplicationProviderImpl(RuntimeEnvironment.getApplication())
        CommonComponentHolder.dependencyProvider = {
            object : CommonFeatureDependencies {
                override val appProvider = appProvider
                override val dependencyHolder = null
            }
        }
        // Common is built first because the shared and mock ACS providers take the logger,
        // coroutine context, random generator, root checker and Retrofit from it.
        val common: CommonFeatureApi = CommonComponentHolder.get()
        SharedComponentHolder.dependencyProvider = {
            object : SharedFeatureDependencies {
                override val appProvider = appProvider
                override val logger = common.logger
                override val coroutineContextProvider = common.coroutineContext
                override val randomNumbersGenerator = common.randomNumbersGenerator
                override val dependencyHolder = null
            }
        }
        shared = SharedComponentHolder.get()
        // What threeds2service's NativeFeatureDependenciesImpl hands over, from the same APIs.
        MockAcsServerComponentHolder.dependencyProvider = {
            object : MockAcsServerDependencies {
                override fun getAppProvider() = appProvider
                override fun getCoroutineContextProvider() = common.coroutineContext
                override fun getLogger() = common.logger
                override fun getEncoderDecoder() = shared.encoderDecoder
                override fun getRootCheckerNative() = common.rootCheckerNative
                override fun getRsaEncryption() = shared.rsaEncryption
                override fun getEcEncryption() = shared.ecEncryption
                override fun getJsonRetrofit() = common.jsonRetrofit
                override val dependencyHolder = null
            }
        }
    }

    @After
    fun tearDown() {
        acs.stop()
        System.clearProperty(StandIns.ACS_BASE_URL_KEY)
    }

    /** The CReq as the SDK sends it: a JWE under the content key, and the ACS URL built from the setting. */
    private fun request(jwe: String?, key: ByteArray?) = object : AcsRequestData {
        val url = MockAcsServerComponentHolder.get().acsUrlManager.buildUrl(
            hashMapOf(
                "threeDSServerTransID" to creq.threeDSServerTransID,
                "acsTransID" to creq.acsTransID,
                "sdkTransID" to creq.sdkTransID,
                "messageVersion" to creq.messageVersion,
                "sdkCounterStoA" to creq.sdkCounterStoA,
            )
        )

        override fun fetchUrl(): String = url
        override fun fetchCek(): ByteArray? = key
        override fun fetchChallengeRequest(): String? = jwe
    }

    /**
     * Serializes the CReq to JSON and encrypts it with A128GCM under cek, passing acsTransID as
     * the last argument.
     */
    private fun encryptedCreq() =
        shared.ecEncryption.encryptA128GCMWithoutKeyGeneration(encodeFormatter.encodeToString(creq), cek, null, creq.acsTransID)

    private fun startChallenge(request: AcsRequestData) =
        runBlocking { MockAcsServerComponentHolder.get().mockAcsServerFacade.startChallenge(request) }

    @Test
    fun `a CReq under the content key is answered with the ACS's CRes, encrypted back, carrying the request's ids`() {
        val result = startChallenge(request(encryptedCreq(), cek))

        // A Success carries the CRes as a compact JWE string.
        val jwe = (result as Success<*>).data as String
        // The CReq went out with GCM, but the answer opens with the CBC-HS256 decryption under the
        // same cek.
        val cres = decodeFormatter.decodeFromString(
            ChallengeResponseMessage.serializer(),
            shared.ecEncryption.decryptEcDhEsA128CBCHS256WithoutKeyGeneration(cek, jwe)
        )
        assertEquals("CRes", cres.messageType)
        // The ACS answers a first CReq with a text challenge (uiType "01") that is not yet
        // completed.
        assertEquals("01", cres.acsUiType)
        assertEquals("N", cres.challengeCompletionInd)
        assertEquals(creq.threeDSServerTransID, cres.threeDSServerTransID)
        assertEquals(creq.acsTransID, cres.acsTransID)
        assertEquals(creq.sdkTransID, cres.sdkTransID)
        // One CReq, one POST to the ACS.
        assertEquals(1, acs.requests.size)
    }

    @Test
    fun `a CReq with an unsupported enc or without its key is refused`() {
        val jwe = encryptedCreq()
        // A header naming enc A256GCM, base64url without padding or wrap, replaces the JWE's first
        // segment; everything from the first '.' on is kept.
        val header = Base64.encodeToString(
            """{"alg":"ECDH-ES","enc":"A256GCM","kid":"${creq.acsTransID}"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        val unsupported = startChallenge(request(header + jwe.substring(jwe.indexOf('.')), cek))
        // Same valid JWE with no key at all.
        val keyless = startChallenge(request(jwe, null))

        assertEquals(
            "unsupported or empty encryption algorithm sent by the ACS",
            (unsupported as Failure).exception.message
        )
        assertEquals("jason token and or encryption key are missing", (keyless as Failure).exception.message)
    }

    @Test
    fun `an HTTP error from the ACS, or no ACS URL, ends the challenge in a Failure`() {
        // A server that refuses the POST: the metadata stand-in answers 405 to anything but a GET.
        MetadataServer().use { server ->
            server.start()
            // Inside use, the property points at the metadata server, which use closes afterwards;
            // tearDown clears the property later.
            System.setProperty(StandIns.ACS_BASE_URL_KEY, server.baseUrl)

            val result = startChallenge(request(encryptedCreq(), cek))

            // A Failure message starts with the HTTP status code followed by ", ".
            assertTrue((result as Failure).exception.message!!.startsWith("405, "))
        }

        // With a null URL no request is sent, and the message starts with a status of 0.
        val unsent = startChallenge(object : AcsRequestData {
            override fun fetchUrl(): String? = null
            override fun fetchCek(): ByteArray? = cek
            override fun fetchChallengeRequest(): String? = encryptedCreq()
        })
        assertTrue((unsent as Failure).exception.message, unsent.exception.message!!.startsWith("0, "))
    }
}
