// Stands in for the 3DS Server (the merchant host's side): it takes the SDK's AuthenticationRequestParameters (as an
// AReq) and answers the ChallengeParameters of a challenge (as an ARes): new transaction ids, the ACS reference
// number and acsSignedContent, a JWS (ES256 or PS256) whose x5c holds an ACS certificate issued by the DS root CA of
// the MetadataServer, with payload {acsEphemPubKey (a P-256 key it makes and keeps), sdkEphemPubKey, acsURL (the
// AcsServer)}. Tests call challengeParameters(...) directly; over HTTP it takes a POSTed AReq JSON.
package com.garsatia.stubs

import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.crypto.RSASSASigner
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.gen.ECKeyGenerator
import com.nimbusds.jose.util.Base64
import com.ul.emvco3ds.sdk.spec.AuthenticationRequestParameters
import com.ul.emvco3ds.sdk.spec.ChallengeParameters
import java.security.KeyPair
import java.security.cert.X509Certificate
import java.security.interfaces.ECPrivateKey
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * [metadata] supplies the DS root CA that issues the ACS certificate, [acs] the acsURL and the registration of each
 * transaction. [algorithm] is JWSAlgorithm.ES256 (EC P-256 ACS key) or JWSAlgorithm.PS256 (RSA ACS key).
 */
class ThreeDsServer(
    private val metadata: MetadataServer,
    private val acs: AcsServer,
    val algorithm: JWSAlgorithm = JWSAlgorithm.ES256,
    val acsRefNumber: String = "STAND-IN-ACS-REF-0001",
) : StandInServer() {

    /** One started challenge; [acsEphemeralKey] holds the ACS-side private key for ECDH with the SDK key. */
    class Transaction(
        val threeDSServerTransID: String,
        val acsTransID: String,
        val sdkTransID: String,
        val messageVersion: String,
        val sdkEphemeralPublicKey: JsonObject,
        val acsEphemeralKey: ECKey,
        val acsSignedContent: String,
        val deviceData: String?,
    )

    /** A plain ChallengeParameters; pass the SDK's own class to [challengeParameters] where the SDK casts to it. */
    class Parameters : ChallengeParameters {
        override var `3DSServerTransactionID`: String? = null
        override var acsTransactionID: String? = null
        override var acsRefNumber: String? = null
        override var acsSignedContent: String? = null
        override var threeDSRequestorAppURL: String? = null
    }

    val acsKeyPair: KeyPair = Pki.keyPair(if (algorithm == JWSAlgorithm.ES256) "EC" else "RSA")
    val acsCertificate: X509Certificate = Pki.issue(
        "CN=Stand-in ACS, O=Stand-in ACS", acsKeyPair.public, MetadataServer.ROOT_NAME, metadata.rootKeyPair.private
    )

    /** The started transactions by acsTransID. */
    val transactions: MutableMap<String, Transaction> = ConcurrentHashMap()

    fun challengeParameters(parameters: AuthenticationRequestParameters): Parameters = challengeParameters(parameters, Parameters())

    fun <T : ChallengeParameters> challengeParameters(
        parameters: AuthenticationRequestParameters,
        into: T,
        threeDSRequestorAppURL: String? = null,
    ): T {
        val transaction = authenticate(
            parameters.SDKTransactionID.orEmpty(), parameters.messageVersion.orEmpty(),
            Json.parseToJsonElement(parameters.SDKEphemeralPublicKey.orEmpty()).jsonObject, parameters.deviceData
        )
        return into.apply {
            `3DSServerTransactionID` = transaction.threeDSServerTransID
            acsTransactionID = transaction.acsTransID
            acsRefNumber = this@ThreeDsServer.acsRefNumber
            acsSignedContent = transaction.acsSignedContent
            this.threeDSRequestorAppURL = threeDSRequestorAppURL
        }
    }

    /** Over HTTP: AReq JSON {sdkTransID, messageVersion, sdkEphemPubKey (JWK object or its text), sdkEncData} → ARes. */
    override fun answer(call: Call): Pair<Int, String> {
        if (call.method != "POST") return 405 to ""
        val areq = Json.parseToJsonElement(call.body).jsonObject
        fun field(name: String) = (areq[name] as? JsonPrimitive)?.content
        val sdkKey = areq["sdkEphemPubKey"]?.let { it as? JsonObject ?: Json.parseToJsonElement(it.jsonPrimitive.content).jsonObject }
        val sdkTransID = field("sdkTransID")
        val messageVersion = field("messageVersion")
        if (sdkKey == null || sdkTransID == null || messageVersion == null) return 400 to ""
        val transaction = authenticate(sdkTransID, messageVersion, sdkKey, field("sdkEncData"))
        return 200 to buildJsonObject {
            put("messageType", "ARes")
            put("messageVersion", transaction.messageVersion)
            put("threeDSServerTransID", transaction.threeDSServerTransID)
            put("acsTransID", transaction.acsTransID)
            put("sdkTransID", transaction.sdkTransID)
            // This stub always answers transStatus C (challenge required). A real ARes carries the
            // ACS's decision, which can also be Y, N, A, U or R, and only a challenge outcome
            // carries acsSignedContent.
            put("transStatus", "C")
            put("acsReferenceNumber", acsRefNumber)
            put("acsSignedContent", transaction.acsSignedContent)
        }.toString()
    }

    private fun authenticate(sdkTransID: String, messageVersion: String, sdkKey: JsonObject, deviceData: String?): Transaction {
        val acsEphemeralKey = ECKeyGenerator(Curve.P_256).generate()
        val payload = buildJsonObject {
            put("acsEphemPubKey", jwk("EC", "P-256", acsEphemeralKey.x.toString(), acsEphemeralKey.y.toString()))
            // A key without x or y is not rejected in this stub; it is signed with empty
            // coordinates, and a missing kty or crv defaults to EC and P-256.
            put("sdkEphemPubKey", jwk(
                sdkKey.text("kty") ?: "EC", sdkKey.text("crv") ?: "P-256", sdkKey.text("x").orEmpty(), sdkKey.text("y").orEmpty()
            ))
            put("acsURL", acs.baseUrl)
        }
        val header = JWSHeader.Builder(algorithm)
            .x509CertChain(listOf(Base64.encode(acsCertificate.encoded), Base64.encode(metadata.rootCertificate.encoded)))
            .build()
        val jws = JWSObject(header, Payload(payload.toString())).apply {
            sign(if (algorithm == JWSAlgorithm.ES256) ECDSASigner(acsKeyPair.private as ECPrivateKey) else RSASSASigner(acsKeyPair.private))
        }
        val transaction = Transaction(
            UUID.randomUUID().toString(), UUID.randomUUID().toString(), sdkTransID, messageVersion,
            sdkKey, acsEphemeralKey, jws.serialize(), deviceData
        )
        transactions[transaction.acsTransID] = transaction
        acs.register(transaction.threeDSServerTransID, transaction.acsTransID, sdkTransID, messageVersion)
        return transaction
    }

    private fun JsonObject.text(name: String) = (this[name] as? JsonPrimitive)?.content

    /** The EphemeralKey JSON shape the SDK decodes: exactly kty, crv, x, y. */
    private fun jwk(kty: String, crv: String, x: String, y: String) = buildJsonObject {
        put("kty", kty)
        put("crv", crv)
        put("x", x)
        put("y", y)
    }
}
