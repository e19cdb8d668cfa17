// Stands in for the card-scheme metadata server that SdkMetadataClient calls: a GET on the metadata URL with the
// token in the Authorization header and the DS registration ids, comma separated, in the `rid` query. It answers
// GenericData<NewCardScheme> JSON ({"schemes": [...]}) for exactly the requested ids, with a DS root CA, a DS
// encryption certificate (RSA or EC P-256 key, issued by the root) and logos it generates; a wrong token gets 401.
package com.garsatia.stubs

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.KeyPair
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * [token] is what the SDK must send (raw, or as "Bearer <token>"). DS ids in [ecRids] get an EC P-256 encryption key,
 * all others RSA 2048. Each DS's key pair and certificate are made on first use and kept for the server's life.
 */
class MetadataServer(
    val token: String = UUID.randomUUID().toString(),
    private val ecRids: Set<String> = DEFAULT_EC_RIDS,
) : StandInServer() {

    /** The metadata URL (the value of `Metadata<Env>`). */
    val url: String get() = baseUrl + "metadata"

    /** The DS root CA: it issues the DS encryption certificates here and the ACS certificate of [ThreeDsServer]. */
    val rootKeyPair: KeyPair = Pki.keyPair("RSA")
    val rootCertificate: X509Certificate = Pki.issue(ROOT_NAME, rootKeyPair.public, ROOT_NAME, rootKeyPair.private, ca = true)

    /** The rid lists of the accepted requests, in order. */
    val requests: MutableList<List<String>> = CopyOnWriteArrayList()

    private val directoryServers = ConcurrentHashMap<String, Pair<KeyPair, X509Certificate>>()

    fun isEc(rid: String): Boolean = rid in ecRids

    /** The DS encryption key pair: its private key decrypts the SDK's device-data JWE. */
    fun dsKeyPair(rid: String): KeyPair = directoryServer(rid).first

    fun dsCertificate(rid: String): X509Certificate = directoryServer(rid).second

    private fun directoryServer(rid: String) = directoryServers.computeIfAbsent(rid) {
        val keys = Pki.keyPair(if (isEc(rid)) "EC" else "RSA")
        keys to Pki.issue("CN=DS $rid encryption, O=Stand-in DS", keys.public, ROOT_NAME, rootKeyPair.private)
    }

    override fun answer(call: Call): Pair<Int, String> {
        val auth = call.headers.getFirst("Authorization")
        if (call.method != "GET") return 405 to ""
        if (auth != token && auth != "Bearer $token") return 401 to ""
        val rids = call.query["rid"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        if (rids.isEmpty()) return 400 to ""
        requests += rids
        val body = buildJsonObject {
            putJsonArray("schemes") { rids.forEach { add(scheme(it)) } }
        }
        return 200 to body.toString()
    }

    /** NewCardScheme: "rId", "name", "company", "sdkCertificates" (Certificate), "sdkLogos". */
    private fun scheme(rid: String): JsonObject {
        val certificate = dsCertificate(rid)
        return buildJsonObject {
            put("rId", rid)
            put("name", "DS $rid")
            put("company", "Stand-in DS")
            putJsonArray("sdkCertificates") {
                addJsonObject {
                    put("certificateVersion", 1)
                    // Base64 of the PEM text: KeysLoader.parseX509Certificate and
                    // EncryptionContract.extractX509CertificateFromString both read that form.
                    put("caCertificate", Pki.base64(Pki.pem(rootCertificate).toByteArray()))
                    put("caCertificateNotBefore", date(rootCertificate.notBefore))
                    put("caCertificateNotAfter", date(rootCertificate.notAfter))
                    put("certificate", Pki.base64(Pki.pem(certificate).toByteArray()))
                    put("certificateNotBefore", date(certificate.notBefore))
                    put("certificateNotAfter", date(certificate.notAfter))
                }
            }
            putJsonObject("sdkLogos") {
                putJsonObject("png") {
                    putJsonObject("portrait") {
                        put("light", logo(rid, 96, 96, dark = false))
                        put("dark", logo(rid, 96, 96, dark = true))
                    }
                    putJsonObject("landscape") {
                        put("light", logo(rid, 192, 64, dark = false))
                        put("dark", logo(rid, 192, 64, dark = true))
                    }
                }
            }
        }
    }

    /** The form NewCardScheme parses: "yyyy-MM-ddTHH:mm:ssZ". */
    private fun date(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    /** A base64 PNG: a bar in a colour taken from the rid on a light or dark ground. */
    private fun logo(rid: String, width: Int, height: Int, dark: Boolean): String {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val colour = rid.hashCode() and 0xFFFFFF or 0x404040
        for (x in 0 until width) for (y in 0 until height) {
            val bar = x in width / 8 until width * 7 / 8 && y in height / 4 until height * 3 / 4
            image.setRGB(x, y, if (bar) colour else if (dark) 0x202020 else 0xFFFFFF)
        }
        return Pki.base64(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    companion object {
        const val ROOT_NAME = "CN=Stand-in DS Root CA, O=Stand-in DS"

        /** AMEX, mock-directory-server-b and the EC test platform; every other DS id gets an RSA key. */
        val DEFAULT_EC_RIDS = setOf("A000000025", "M000000004", "U000000002")
    }
}
