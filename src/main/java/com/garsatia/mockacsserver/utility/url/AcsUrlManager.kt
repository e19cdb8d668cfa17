/*
 * Builds a GET-style query URL on the base URL that rootCheckerNative returns for a fixed key,
 * with "post" as the path.
 */
package com.garsatia.mockacsserver.utility.url

import androidx.annotation.Keep

import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerNativeContract

internal class AcsUrlManager(
    private val app: ApplicationProvider,
    private val rootCheckerNative: RootCheckerNativeContract
) : UrlBuilder {

    /**
     * With base "h" and {a=1, b=null} this gives "h/post?a=1&b=null", in HashMap order; an empty
     * map leaves "h/post?".
     */
    override fun buildUrl(parameters: HashMap<String, Any?>): String {
        val baseUrl = baseUrl.withTrailingSlash()
        return buildString {
            append(baseUrl)
            append("post")
            append("?")
            parameters.forEach {
                append(it.key)
                append("=")
                append(it.value)
                // Each pair gets a trailing "&", and removeSuffix strips only the final one.
                append("&")
            }
        }.removeSuffix("&")
    }

    @Keep
    companion object

    fun String.withTrailingSlash(): String {
        val stringBuilder = StringBuilder(this)
        if (!this.endsWith("/")) {
            return stringBuilder.append("/").toString()
        }
        return stringBuilder.toString()
    }

    /**
     * Read again on every access, not cached.
     */
    private val baseUrl: String
        get() = rootCheckerNative.fetchNativelyStoredKey("MockAcsServerBaseUrl")
}
