/*
 * Declares the asset loading operations. Each loader takes a file name and reports its result or
 * error through a Callback, and fetchFileFromAssets adapts any such loader into a suspending call
 * that returns the result.
 */
package com.garsatia.threeDS2.main.common.utils.files

import com.garsatia.threeDS2.main.common.utils.callbacks.Callback
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey

interface AssetsFilesLoaderContract {

    /**
     * action should invoke the supplied callback; if it never does, the caller stays suspended
     * until cancelled. T follows the loader passed, e.g. ECPublicKey for
     * deriveECPublicKeyFromFile.
     */
    suspend fun <T> fetchFileFromAssets(fileName: String, action: (filename: String, callback: Callback<T, Exception>) -> Unit): T

    fun loadJsonFromAssets(fileName: String, callback: Callback<String, Exception>)

    fun deriveRSAPublicKeyFromFile(fileName: String, callback: Callback<RSAPublicKey, Exception>)

    fun deriveECPublicKeyFromFile(fileName: String, callback: Callback<ECPublicKey, Exception>)

    fun deriveRSAPrivateKeyFromFile(fileName: String, callback: Callback<RSAPrivateKey, Exception>)

    fun parseX509CrtFromFile(fileName: String, callback: Callback<PublicKey, Exception>)

    fun parseX509CrtFromFileCertificates(fileName: String, callback: Callback<String, Exception>)
}
