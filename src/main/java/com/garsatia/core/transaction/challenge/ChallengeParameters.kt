package com.garsatia.core.transaction.challenge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ChallengeParameters(
    @JvmField
    @SerialName("threeDSServerTransactionID")
    var threeDSServerTransactionID: String? = null,

    @JvmField
    @SerialName("acsTransactionID")
    var acsTransactionID: String? = null,

    @JvmField
    var acsRefNumber: String? = null,

    @JvmField
    var acsSignedContent: String? = null,

    @JvmField
    @SerialName("threeDSRequestorAppURL")
    var threeDSRequestorAppURL: String? = null,

    @JvmField
    var merchantName: String? = null,

    @JvmField
    var purchaseCurrency: String? = null,

    @JvmField
    var purchaseAmount: String? = null
) : Parcelable, com.ul.emvco3ds.sdk.spec.ChallengeParameters {

    /**
     * The "3DS" spelling in this method name comes from the spec interface. The property is
     * spelled out because a Kotlin identifier cannot start with a digit.
     */
    override fun set3DSServerTransactionID(threeDSServerTransactionID: String?) {
        this.threeDSServerTransactionID = threeDSServerTransactionID
    }

    override fun setAcsTransactionID(acsTransactionID: String?) {
        this.acsTransactionID = acsTransactionID
    }

    override fun setAcsRefNumber(acsRefNumber: String?) {
        this.acsRefNumber = acsRefNumber
    }

    override fun setAcsSignedContent(acsSignedContent: String?) {
        this.acsSignedContent = acsSignedContent
    }

    override fun get3DSServerTransactionID(): String? {
        return threeDSServerTransactionID
    }

    override fun getAcsTransactionID(): String? {
        return acsTransactionID
    }

    override fun getAcsRefNumber(): String? {
        return acsRefNumber
    }

    override fun getAcsSignedContent(): String? {
        return acsSignedContent
    }

    override fun setThreeDSRequestorAppURL(threeDSRequestorAppURL: String?) {
        this.threeDSRequestorAppURL = threeDSRequestorAppURL
    }

    override fun getThreeDSRequestorAppURL(): String? {
        return threeDSRequestorAppURL
    }

    /**
     * The spec interface calls these transaction fields, while the properties and JSON keys drop
     * the "transaction" prefix.
     */
    override fun getTransactionMerchantName(): String? {
        return merchantName
    }

    override fun setTransactionMerchantName(merchantName: String?) {
        this.merchantName = merchantName
    }

    /**
     * The amount stays a String as given and is never parsed or checked here.
     */
    override fun getTransactionPurchaseAmount(): String? {
        return purchaseAmount
    }

    override fun setTransactionPurchaseAmount(purchaseAmount: String?) {
        this.purchaseAmount = purchaseAmount
    }

    override fun getTransactionPurchaseCurrency(): String? {
        return purchaseCurrency
    }

    override fun setTransactionPurchaseCurrency(purchaseCurrency: String?) {
        this.purchaseCurrency = purchaseCurrency
    }
}
