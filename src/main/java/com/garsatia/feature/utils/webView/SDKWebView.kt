package com.garsatia.feature.utils.webView

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep
import androidx.annotation.RequiresApi

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract

internal class SDKWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr), SDKWebViewContract {

    @Keep
    companion object {
        /**
         * canonicalName is null for local or anonymous classes, so simpleName is used in that
         * case.
         */
        val logTag = SDKWebView::class.java.canonicalName ?: SDKWebView::class.java.simpleName
    }

    /**
     * Receives the text after a challenge URL's last '?'. Until configureWebView sets it, results
     * are dropped.
     */
    private var requestAction: ((String) -> Unit)? = null
    private var logger: LogWrapperContract? = null
    private var loadedHtml: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun configureWebView(
            logger: LogWrapperContract?,
            requestAction: ((String) -> Unit)?
    ) {
        settings.apply {
            this@SDKWebView.logger = logger
            javaScriptEnabled = false
            allowContentAccess = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            displayZoomControls = false
            setSupportMultipleWindows(false)
            blockNetworkImage = true
            // Network fetches are blocked, so remote resources do not load.
            blockNetworkLoads = true
            loadWithOverviewMode = true
        }
        this.requestAction = requestAction
        this.isVerticalScrollBarEnabled = true
    }

    /**
     * Answers keyboard requests with a BaseInputConnection that is not a full editor, with input
     * type TYPE_NULL and the Done action.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection =
            BaseInputConnection(this, false).also {
                outAttrs?.imeOptions = EditorInfo.IME_ACTION_DONE
                outAttrs?.inputType = InputType.TYPE_NULL
            }

    @SuppressLint("SetJavaScriptEnabled")
    override fun configureWebViewClient() {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean  = if(request.url?.toString()?.lowercase()?.startsWith("https://emv3ds/challenge") == true) {
                super.shouldOverrideUrlLoading(view, request)
            } else {
                true
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // WebView calls this for every resource request on a thread other than the UI
                // thread, so requestAction runs there too.
                deliverChallengeResult(request)
                return super.shouldInterceptRequest(view, request)
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // When the page itself fails to load, the last HTML passed to loadWebView is
                // reloaded, so the challenge form stays visible; a failed image or other resource
                // of the page reloads nothing.
                if (request?.isForMainFrame == true) loadDataWithBaseURL(
                    null,
                    loadedHtml,
                    "text/html; charset=utf-8",
                    "utf-8",
                    null
                )
            }
        }
    }

    override fun loadWebView(html: String) {
        // Stored before loading, so a main-frame error in this load draws the same HTML again.
        loadedHtml = html
        loadDataWithBaseURL(
            null,
            html,
            "text/html; charset=utf-8",
            "utf-8",
            null
        )
    }

    @Suppress("UNUSED_EXPRESSION")
    private fun deliverChallengeResult(request: WebResourceRequest?) =
            request?.url?.toString()?.let {
                if (it.lowercase().startsWith("https://emv3ds/challenge")) {
                    it
                } else {
                    null
                }
            }?.split("?")?.last()
                    ?.let {
                        requestAction?.invoke(it)
                    }
}
