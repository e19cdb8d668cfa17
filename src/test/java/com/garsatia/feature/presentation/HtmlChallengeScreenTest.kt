/*
 * Drives the HTML challenge through ChallengeScreen, with a Host whose ACS answers with acsUiType
 * 05. The first test reads the page the WebView was given and pulls the form's action and text
 * field from it. It then acts out a GET submit through the WebView's client and checks both the
 * outcome the receiver got and the data the ACS received. The second test only waits for the page
 * and presses cancel.
 */
package com.garsatia.feature.presentation

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.garsatia.testing.Host
import com.garsatia.threeds2service.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The HTML challenge screen (acsUiType 05): HTMLUIFragment's WebView in ChallengeActivity, started by doChallenge. */
@RunWith(RobolectricTestRunner::class)
class HtmlChallengeScreenTest {

    /**
     * acsUiType "05" makes the Host's ACS answer with an HTML challenge, and each test instance
     * gets its own initialized Host.
     */
    private val host = Host(acsUiType = "05").apply { initialize() }

    @After
    fun tearDown() = host.close()

    /** What the WebView does when the ACS form is sent with GET: asks its client, then loads the address. */
    private fun submitForm(webView: WebView, url: String) {
        // A GET request for the main frame with a user gesture and no headers, like the one the
        // WebView would pass to its client.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        val client = shadowOf(webView).webViewClient
        // The client is offered the request to intercept only when it does not take over the URL
        // load.
        if (!client.shouldOverrideUrlLoading(webView, request)) client.shouldInterceptRequest(webView, request)
    }

    @Test
    fun `the form's data reaches the ACS and completes the challenge`() {
        val screen = ChallengeScreen(host)
        val webView = screen.view<WebView>(R.id.htmlChallenge)
        // lastLoadData stays null until the page has been loaded into the WebView as data.
        val html = screen.await("the ACS page") { shadowOf(webView).lastLoadData?.data }
        // The user types 1234 into the page's field and sends the form.
        val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        // Takes the name of the first text input in the page.
        val field = Regex("input type=\"text\" name=\"([^\"]+)\"").find(html)!!.groupValues[1]
        // With a field named otp the URL ends in ?otp=1234, and the ACS is expected to get
        // otp=1234 as challengeHTMLDataEntry.
        submitForm(webView, "$action?$field=1234")
        assertEquals("completed Y", screen.awaitEnd())
        // Only the ACS's last request is checked, the one sent after the form.
        assertEquals("otp=1234", host.acs.requests.last()["challengeHTMLDataEntry"])
    }

    @Test
    fun `the cancel button cancels`() {
        val screen = ChallengeScreen(host)
        // The test only waits for the page to load before pressing cancel.
        screen.await("the ACS page") { shadowOf(screen.view<WebView>(R.id.htmlChallenge)).lastLoadData }
        assertEquals("cancelled", screen.clickToEnd(R.id.cancelButton))
    }
}
