// Shared by the stand-ins in this folder (MetadataServer, AcsServer, ThreeDsServer): the host settings that
// RootCheckerNative.fetchNativelyStoredKey(name) reads (system properties named after the keys), the small HTTP
// server they all run on 127.0.0.1 (free port), and the X.509 certificate plumbing.
package com.garsatia.stubs

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPrivateKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.Extensions
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers

/**
 * Points the SDK's natively stored settings at the stand-ins. The key names are the ones the code reads:
 * `Metadata<Env>` (metadata URL) and `ApiToken<Env>` (token) for the environments of
 * ThreeDSInitializerContract.SdkEnvironment, `MockAcsServerBaseUrl` (AcsUrlManager), and the key store aliases
 * that KeyStoreManager maps DataStoreManager's alias names through.
 */
object StandIns {
    val ENVIRONMENTS = listOf("UsStaging", "UsLive", "EuStaging", "EuLive")
    const val ACS_BASE_URL_KEY = "MockAcsServerBaseUrl"
    val KEY_ALIAS_KEYS = listOf("CresKeyAlias", "ChallengeParametersKeyAlias", "AppUiModeKeyAlias")

    fun configure(environment: String, metadata: MetadataServer, acs: AcsServer? = null) {
        require(environment in ENVIRONMENTS) { "unknown environment $environment" }
        System.setProperty("Metadata$environment", metadata.url)
        System.setProperty("ApiToken$environment", metadata.token)
        acs?.let { System.setProperty(ACS_BASE_URL_KEY, it.baseUrl) }
        KEY_ALIAS_KEYS.forEach { System.setProperty(it, "stand-in-${it.removeSuffix("KeyAlias").lowercase()}") }
    }

    fun clear() {
        ENVIRONMENTS.forEach {
            System.clearProperty("Metadata$it")
            System.clearProperty("ApiToken$it")
        }
        System.clearProperty(ACS_BASE_URL_KEY)
        KEY_ALIAS_KEYS.forEach { System.clearProperty(it) }
    }
}

/** One HTTP request as the stand-ins see it; query values "null" or empty count as absent. */
class Call(val method: String, val path: String, val rawQuery: String, val headers: Headers, val body: String) {
    val query: Map<String, String> = rawQuery.split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=') to it.substringAfter('=', "") }
        .filterValues { it.isNotEmpty() && it != "null" }
}

/** An HTTP server on 127.0.0.1 and a free port; [answer] turns each request into (status, JSON body). */
abstract class StandInServer : AutoCloseable {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val port: Int get() = server?.address?.port ?: error("${javaClass.simpleName} is not started")
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    protected abstract fun answer(call: Call): Pair<Int, String>

    fun start() {
        check(server == null) { "already started" }
        executor = Executors.newCachedThreadPool()
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
            executor = this@StandInServer.executor
            createContext("/") { exchange ->
                val (status, body) = try {
                    answer(
                        Call(
                            exchange.requestMethod, exchange.requestURI.path, exchange.requestURI.query.orEmpty(),
                            exchange.requestHeaders, exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                        )
                    )
                } catch (e: Exception) {
                    500 to ""
                }
                val bytes = body.toByteArray(Charsets.UTF_8)
                exchange.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
                exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    override fun close() = stop()
}

internal fun JsonObjectBuilder.putIfNotNull(key: String, value: String?) {
    if (value != null) put(key, value)
}

/** Key pairs and certificates built with bcprov's ASN.1 classes (no PKIX library needed). */
internal object Pki {
    private val random = SecureRandom()
    private const val DAY = 24 * 60 * 60 * 1000L

    /** "RSA" (2048 bits) or "EC" (P-256). */
    fun keyPair(algorithm: String): KeyPair = KeyPairGenerator.getInstance(algorithm).apply {
        if (algorithm == "EC") initialize(ECGenParameterSpec("secp256r1")) else initialize(2048)
    }.generateKeyPair()

    /** Valid from a day ago for a year; [subject] and [issuer] are X.500 names like "CN=x, O=y". */
    fun issue(subject: String, key: PublicKey, issuer: String, signer: PrivateKey, ca: Boolean = false): X509Certificate {
        val rsa = signer is RSAPrivateKey
        val algorithm = AlgorithmIdentifier(
            if (rsa) PKCSObjectIdentifiers.sha256WithRSAEncryption else X9ObjectIdentifiers.ecdsa_with_SHA256
        )
        val now = System.currentTimeMillis()
        val tbs = V3TBSCertificateGenerator().apply {
            setSerialNumber(ASN1Integer(BigInteger(63, random)))
            setSignature(algorithm)
            setIssuer(X500Name(issuer))
            setSubject(X500Name(subject))
            setStartDate(Time(Date(now - DAY)))
            setEndDate(Time(Date(now + 365 * DAY)))
            setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.encoded))
            if (ca) setExtensions(Extensions(Extension(Extension.basicConstraints, true, BasicConstraints(true).encoded)))
        }.generateTBSCertificate()
        val signature = Signature.getInstance(if (rsa) "SHA256withRSA" else "SHA256withECDSA").run {
            initSign(signer)
            update(tbs.encoded)
            sign()
        }
        val der = DERSequence(arrayOf(tbs, algorithm, DERBitString(signature))).encoded
        return CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream()) as X509Certificate
    }

    fun pem(certificate: X509Certificate): String =
        "-----BEGIN CERTIFICATE-----\n" +
            Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(certificate.encoded) +
            "\n-----END CERTIFICATE-----\n"

    fun base64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
}
