// Stands in for the ACS server that the SDK's mock ACS module (mockacsserver ChallengeFlowClient) calls: a POST to
// MockAcsServerBaseUrl + "post?<k>=<v>&..." with no body, answered with a plain ChallengeResponseMessage (CRes)
// JSON worked out from the query (the CReq fields by their JSON names): the challenge screen of the set kind first,
// then the outcome of the entered data (right → transStatus Y, wrong → a retry screen, then N; cancel → N). The
// native screens carry the two information items (why / expandable help).
// A CReq it can't take (ids missing, a message version it doesn't support) gets an ACS error message (Erro).
// A POST with a JSON body is the SDK's error message: it is kept in [AcsServer.errorMessages].
package com.garsatia.stubs

import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * [uiType] is the acsUiType of new challenges ("01" text, "02" single select, "03" multi select, "04" OOB,
 * "05" HTML); a query `acsUiType` overrides it. The right entries: [textAnswer] for text and for the HTML form's
 * `otp` field, [singleSelectAnswer] and [multiSelectAnswer] (option keys, comma separated, any order) for the
 * selects, the options being [OPTIONS]; OOB completes on `oobContinue=true`. [tries] wrong entries end with N.
 * [messageVersions], when set, are the only message versions it takes. [whitelistingInfoText], when set, asks the
 * cardholder on the native screens whether to whitelist the merchant.
 */
class AcsServer(
    @Volatile var uiType: String = "01",
    val textAnswer: String = "1234",
    val singleSelectAnswer: String = "02",
    val multiSelectAnswer: String = "01,03",
    val tries: Int = 2,
) : StandInServer() {

    @Volatile var messageVersions: Set<String>? = null

    @Volatile var whitelistingInfoText: String? = null

    /** Every CReq query received, in order. */
    val requests: MutableList<Map<String, String>> = CopyOnWriteArrayList()

    /** The bodies of the error messages the SDK posted. */
    val errorMessages: MutableList<String> = CopyOnWriteArrayList()

    private class Ids(val threeDSServerTransID: String?, val acsTransID: String?, val sdkTransID: String?, val messageVersion: String?)
    private class Session(val uiType: String) {
        var wrong = 0
        var sent = 0
    }

    private val registered = ConcurrentHashMap<String, Ids>()
    @Volatile private var lastRegistered: Ids? = null
    private val sessions = HashMap<String, Session>()
    private val answered = HashMap<String, String>()

    /** Called by [ThreeDsServer] for each transaction it starts; fills ids the query leaves out. */
    fun register(threeDSServerTransID: String, acsTransID: String, sdkTransID: String, messageVersion: String) {
        Ids(threeDSServerTransID, acsTransID, sdkTransID, messageVersion).let {
            registered[acsTransID] = it
            lastRegistered = it
        }
    }

    override fun answer(call: Call): Pair<Int, String> {
        if (call.body.isNotBlank()) {
            errorMessages += call.body
            return 200 to ""
        }
        requests += call.query
        // The same query gets the same answer: the SDK's module may post one CReq more than once.
        return 200 to synchronized(this) { answered.getOrPut(call.rawQuery) { challengeResponse(call.query) } }
    }

    private fun challengeResponse(query: Map<String, String>): String {
        val known = query["acsTransID"]?.let { registered[it] } ?: lastRegistered
        val ids = Ids(
            query["threeDSServerTransID"] ?: known?.threeDSServerTransID,
            query["acsTransID"] ?: known?.acsTransID,
            query["sdkTransID"] ?: known?.sdkTransID,
            query["messageVersion"] ?: known?.messageVersion ?: "2.2.0"
        )
        val missing = listOf(
            "threeDSServerTransID" to ids.threeDSServerTransID, "acsTransID" to ids.acsTransID, "sdkTransID" to ids.sdkTransID
        ).filter { it.second == null }.map { it.first }
        if (missing.isNotEmpty()) return errorMessage(ids, "201", MISSING, missing.joinToString(","))
        messageVersions?.let { versions ->
            if (ids.messageVersion !in versions) return errorMessage(ids, "102", UNSUPPORTED_VERSION, versions.joinToString(","))
        }

        val session = sessions.getOrPut(ids.acsTransID!!) { Session(query["acsUiType"] ?: uiType) }
        // The CReq's counter is echoed without being checked. An EMV 3DS ACS checks sdkCounterStoA
        // and answers a counter that does not match with an error.
        val counter = query["sdkCounterStoA"] ?: "%03d".format(session.sent)
        session.sent++
        val entry = query["challengeHTMLDataEntry"]?.substringAfter('=')
            ?: query["challengeDataEntry"]
            ?: if (query["challengeNoEntry"] == "Y") "" else null

        // The CRes goes back as plain JSON. In the EMV 3DS app-based flow, the ACS sends it as a
        // JWE under the session key.
        return buildJsonObject {
            put("threeDSServerTransID", ids.threeDSServerTransID)
            put("acsTransID", ids.acsTransID)
            put("sdkTransID", ids.sdkTransID)
            put("messageType", "CRes")
            put("messageVersion", ids.messageVersion)
            put("acsCounterAtoS", counter)
            put("acsUiType", session.uiType)
            when {
                query["challengeCancel"]?.matches(Regex("0[1-8]")) == true -> completed("N")
                query["resendChallenge"] == "Y" -> screen(session.uiType, "A new code has been sent to you.", retry = false)
                query["oobContinue"] == "true" -> completed("Y")
                entry != null && isRight(session.uiType, entry) -> completed("Y")
                entry != null && ++session.wrong < tries ->
                    screen(session.uiType, "Incorrect entry. ${tries - session.wrong} attempt(s) left.", retry = true)
                entry != null -> completed("N")
                else -> screen(session.uiType, null, retry = false)
            }
        }.toString()
    }

    private fun isRight(uiType: String, entry: String): Boolean = when (uiType) {
        "02" -> entry.trim() == singleSelectAnswer
        "03" -> keys(entry) == keys(multiSelectAnswer)
        else -> entry == textAnswer
    }

    private fun keys(selection: String) = selection.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()

    private fun JsonObjectBuilder.completed(transStatus: String) {
        put("challengeCompletionInd", "Y")
        put("transStatus", transStatus)
    }

    private fun JsonObjectBuilder.screen(uiType: String, info: String?, retry: Boolean) {
        val text = info ?: when (uiType) {
            "01", "05" -> "Enter the code we sent to your phone."
            "02" -> "Choose where to send your code."
            "03" -> "Choose every contact that is yours."
            else -> "Approve this purchase in your banking app, then tap Continue."
        }
        put("challengeCompletionInd", "N")
        put("challengeInfoHeader", "Verify your purchase")
        put("challengeInfoText", text)
        put("challengeInfoTextIndicator", if (retry) "Y" else "N")
        whitelistingInfoText?.takeIf { uiType != "05" }?.let { put("whitelistingInfoText", it) }
        if (uiType != "05") {
            put("whyInfoLabel", "Why am I asked this?")
            put("whyInfoText", "Your bank checks that it is you who pays.")
            put("expandInfoLabel", "Need help?")
            put("expandInfoText", "Call the number on the back of your card.")
        }
        when (uiType) {
            "01", "02", "03" -> {
                put("challengeInfoLabel", if (uiType == "01") "Code" else "Options")
                put("submitAuthenticationLabel", "Submit")
                if (uiType == "01") put("resendInformationLabel", "Send a new code")
                // The EMV form of challengeSelectInfo: one {"key": "label"} object per option.
                if (uiType != "01") putJsonArray("challengeSelectInfo") {
                    OPTIONS.forEach { (key, label) -> addJsonObject { put(key, label) } }
                }
            }
            "04" -> put("oobContinueLabel", "Continue")
            "05" -> put("acsHTML", Base64.getUrlEncoder().withoutPadding().encodeToString(html(text).toByteArray()))
        }
    }

    /** The HTML challenge: its form sends "otp=<entry>" to the address the SDK's WebView intercepts. */
    private fun html(text: String) =
        "<html><body><h2>Verify your purchase</h2><p>$text</p>" +
            "<form action=\"HTTPS://EMV3DS/challenge\" method=\"get\">" +
            "<input type=\"text\" name=\"otp\"/><input type=\"submit\" value=\"Submit\"/></form></body></html>"

    private fun errorMessage(ids: Ids, code: String, description: String, details: String) = buildJsonObject {
        putIfNotNull("threeDSServerTransID", ids.threeDSServerTransID)
        putIfNotNull("acsTransID", ids.acsTransID)
        putIfNotNull("sdkTransID", ids.sdkTransID)
        put("messageType", "Erro")
        put("messageVersion", ids.messageVersion)
        put("errorCode", code)
        put("errorComponent", "A")
        put("errorDescription", description)
        put("errorDetails", details)
        put("errorMessageType", "CReq")
    }.toString()

    companion object {
        private const val MISSING = "A message element required as defined in Table A.1 is missing from the message."
        private const val UNSUPPORTED_VERSION = "Message Version Number received is not supported by the receiving component."
        val OPTIONS = listOf("01" to "Mobile ***-***-12", "02" to "E-mail j***@example.com", "03" to "Landline ***-***-34")
    }
}
