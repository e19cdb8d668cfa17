/*
 * Declares the steps of an asset XML lookup: open the asset, collect the elements with a tag,
 * search them for a token, and run all three together.
 */
package com.garsatia.threeDS2.main.common.utils.parsers

import android.app.Application
import java.io.InputStream
import org.w3c.dom.NodeList

internal interface XmlParserContract<T : Token> {
    fun openFileFromAssets(app: Application, fileName: String) : InputStream
    fun getNodesList(stream: InputStream, tag: String): NodeList
    @Throws(RuntimeException::class)
    fun findToken(nodes: NodeList, token: T): T
    fun fetchToken(app: Application, fileName: String, token: T, tag: String): T
}
