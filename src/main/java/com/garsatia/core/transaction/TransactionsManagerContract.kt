/*
 * Declares what a transactions manager offers: setup and cleanup, checks of a message version and
 * a directory server id, building a Transaction from a public key, certificate, device and scheme
 * inputs, and storing UI customizations by key.
 */
package com.garsatia.core.transaction

import com.garsatia.sharedtemp.model.schemes.CardScheme
import com.ul.emvco3ds.sdk.spec.InvalidInputException
import com.ul.emvco3ds.sdk.spec.SDKRuntimeException
import com.ul.emvco3ds.sdk.spec.Transaction
import com.ul.emvco3ds.sdk.spec.UiCustomization

import java.security.PublicKey
import java.util.LinkedHashMap

interface TransactionsManagerContract {

    fun init()
    fun validateMessageVersion(messageVersion: String?): Boolean
    fun validateDirectoryServerId(rid: String?): Boolean
    fun cleanup()

    /**
     * May throw SDKRuntimeException or InvalidInputException, and cardSchemes may be passed as
     * null.
     */
    @Throws(SDKRuntimeException::class, InvalidInputException::class)
    fun prepareTransaction(
        publicKey: PublicKey,
        rootCertificate: String,
        deviceInfo: String,
        sdkAppId: String,
        messageVersion: String,
        rid: String,
        cardSchemes: List<CardScheme>?
    ): Transaction

    fun setUiCustomization(uiCustomization: LinkedHashMap<String, UiCustomization>)
}
