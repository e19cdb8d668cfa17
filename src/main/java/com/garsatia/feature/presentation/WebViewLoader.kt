package com.garsatia.feature.presentation

import com.garsatia.feature.databinding.GarsatiaLayoutFragmentHtmlBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the given HTML content into the binding's challenge WebView.
 */
class WebViewLoader(
    private val binding: GarsatiaLayoutFragmentHtmlBinding,
    private val html: String
) {
    suspend fun runLoadWebView(scope: CoroutineScope) {
        // The scope parameter is unused; the load runs in the caller's coroutine.
        binding.htmlChallenge.loadWebView(html)
    }
}
