/*
 * Carries the 3DS challenge inputs as a data class that Android can parcel and kotlinx can
 * serialize, while also implementing the spec interface. Four interface properties keep no state
 * of their own: they forward reads and writes to constructor fields, so either name sees the same
 * value.
 */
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

    @SerialName("acsTransactionID")
    override var acsTransactionID: String? = null,

    override var acsRefNumber: String? = null,

    override var acsSignedContent: String? = null,

    @SerialName("threeDSRequestorAppURL")
    override var threeDSRequestorAppURL: String? = null,

    @JvmField
    var merchantName: String? = null,

    @JvmField
    var purchaseCurrency: String? = null,

    @JvmField
    var purchaseAmount: String? = null
) : Parcelable, com.ul.emvco3ds.sdk.spec.ChallengeParameters {

    /**
     * The "3DS" spelling in this property name comes from the spec interface. The constructor
     * property is spelled out because a Kotlin identifier cannot start with a digit.
     */
    override var `3DSServerTransactionID`: String?
        get() = threeDSServerTransactionID
        set(threeDSServerTransactionID) {
            // The setter parameter shadows the field name, so this. is what directs the write to
            // the stored property.
            this.threeDSServerTransactionID = threeDSServerTransactionID
        }

    override var transactionMerchantName: String?
        get() = merchantName
        set(merchantName) {
            this.merchantName = merchantName
        }

    override var transactionPurchaseAmount: String?
        get() = purchaseAmount
        set(purchaseAmount) {
            this.purchaseAmount = purchaseAmount
        }

    override var transactionPurchaseCurrency: String?
        get() = purchaseCurrency
        set(purchaseCurrency) {
            this.purchaseCurrency = purchaseCurrency
        }
}
