/*
 * Declares the setup and loading calls that SDKWebView implements. Being sealed, its
 * implementations must sit in this module and package.
 */
package com.garsatia.feature.utils.webView

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract

internal sealed interface SDKWebViewContract{
    fun configureWebView(logger: LogWrapperContract?, requestAction: ((String) -> Unit)?)
    fun configureWebViewClient()
    fun loadWebView(html: String)
}
