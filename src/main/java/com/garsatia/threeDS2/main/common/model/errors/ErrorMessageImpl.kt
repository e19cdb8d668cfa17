/*
 * Holds a 3-D Secure error message that can be read from and written to JSON through
 * kotlinx.serialization and passed between Android components as a Parcelable. The secondary
 * constructor builds one by copying the error and transaction fields of a
 * ChallengeResponseMessage.
 */
package com.garsatia.threeDS2.main.common.model.errors

import android.os.Parcelable
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ErrorMessageImpl")
@Parcelize
data class ErrorMessageImpl(
    @Required
    @SerialName("errorCode")
    override var errorCode: String? = null,
    @Required
    @SerialName("errorComponent")
    override var errorComponent: String? = null,
    @Required
    @SerialName("errorDescription")
    override var errorDescription: String? = null,
    @Required
    @SerialName("errorDetail")
    override var errorDetails: String? = null,
    @SerialName("errorMessageType")
    override var errorMessageType: String? = null,
    @Required
    @SerialName("messageVersion")
    override var messageVersionNumber: String? = null,
    @Required
    @SerialName("messageType")
    override val messageType: String? = "Erro",
    @Required
    @SerialName("threeDSServerTransID")
    var threeDSServerTransID: String? = null,
    @Required
    @SerialName("acsTransID")
    var acsTransID: String? = null,
    @Required
    @SerialName("dsTransID")
    var dsTransID: String? = null,
    @Required
    @SerialName("sdkTransID")
    var sdkTransID: String? = null
) : ErrorMessageContract, Parcelable {

    /**
     * These getters have no backing fields, so kotlinx.serialization and Parcelize skip them. They
     * expose the constructor's ID properties under the contract's names, and transactionID returns
     * a fixed value.
     */
    override val transactionID: String
        get() = ""
    override val `3DSServerTransactionID`: String?
        get() = threeDSServerTransID
    override val acsTransactionID: String?
        get() = acsTransID
    override val dsTransId: String?
        get() = dsTransID
    override val sdkTransId: String?
        get() = sdkTransID

    // errorMessageType, messageType and dsTransID keep their defaults
    constructor(cres: ChallengeResponseMessage) : this(
        errorCode = cres.errorCode,
        errorComponent = cres.errorComponent,
        errorDescription = cres.errorDescription,
        errorDetails = cres.errorDetails,
        messageVersionNumber = cres.messageVersion,
        threeDSServerTransID = cres.threeDSServerTransID,
        acsTransID = cres.acsTransID,
        sdkTransID = cres.sdkTransID
    )
}
