/*
 * Reads a named value from an XML file in the app's assets. fetchToken opens the asset, parses it
 * into the elements carrying the given tag, then findToken looks for one whose name child matches
 * the token's name and writes its value child into that same token. Any exception on the way
 * leaves the token as it was passed in.
 */
package com.garsatia.threeDS2.main.common.utils.parsers

import android.app.Application
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.w3c.dom.NodeList
import org.w3c.dom.Text

internal class XmlParser<T : Token> : XmlParserContract<T> {

    override fun openFileFromAssets(app: Application, fileName: String) : InputStream {
        return app.assets.open(fileName)
    }

    override fun getNodesList(
        stream: InputStream,
        tag: String
    ): NodeList {
        return DocumentBuilderFactory.newInstance()
                .newDocumentBuilder()
                .parse(stream)
                .getElementsByTagName(tag)
    }

    @Throws(RuntimeException::class)
    override fun findToken(
        nodes: NodeList,
        token: T
    ): T {

        for (i in 0 until nodes.length) {
            val node = nodes.item(i)

            node as Element

            val nameNodeList = node.getElementsByTagName("name")
            val valueNodeList = node.getElementsByTagName("value")

            // A name that differs skips to the next element, so the first match wins and the loop
            // stops there.
            val name = nameNodeList.item(0).firstChild.let {
                (it as Text).data
            }.takeIf { it == token.name } ?: continue

            token.value = valueNodeList.item(0).firstChild.let {
                (it as Text).data
            }

            break
        }

        return token
    }

    override fun fetchToken(
        app: Application,
        fileName: String,
        token: T,
        tag: String
    ): T {
        return try {
            // use closes the stream after parsing; the NodeList still works because the whole
            // document is already in memory.
            val nodes = openFileFromAssets(app, fileName).use { getNodesList(it, tag) }
            findToken(nodes, token)
        } catch (e: Exception) {
            token
        }
    }
}
