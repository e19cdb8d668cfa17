/*
 * Mutable challenge inputs: implementers must supply the first five properties, while merchant
 * name, amount and currency default to returning an empty string and discarding writes.
 */
package com.ul.emvco3ds.sdk.spec

interface ChallengeParameters {
    var `3DSServerTransactionID`: String?
    var acsTransactionID: String?
    var acsRefNumber: String?
    var acsSignedContent: String?

    var threeDSRequestorAppURL: String?
    var transactionMerchantName: String?
        get() = ""
        set(merchantName) {}

    var transactionPurchaseAmount: String?
        get() = ""
        set(purchaseAmount) {}

    var transactionPurchaseCurrency: String?
        get() = ""
        set(purchaseCurrency) {}
}
