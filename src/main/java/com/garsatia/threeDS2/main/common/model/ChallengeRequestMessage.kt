/*
 * Holds one challenge request message as a mutable set of nullable fields, each defaulting to
 * null, so callers can fill it in step by step before sending it. It is serialized with
 * kotlinx.serialization and made Parcelable through @Parcelize, so the same object can be sent as
 * JSON and also passed between Android components.
 */
package com.garsatia.threeDS2.main.common.model

import android.os.Parcelable
import com.garsatia.threeDS2.main.common.model.messageextension.MessageExtension
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ChallengeRequestMessage(
    @SerialName("threeDSRequestorAppURL")
    var threeDSRequestorAppURL: String? = null,
    @SerialName("threeDSServerTransID")
    var threeDSServerTransID: String? = null,
    @SerialName("acsTransID")
    var acsTransID: String? = null,
    @SerialName("challengeCancel")
    var challengeCancel: String? = null,
    @SerialName("challengeDataEntry")
    var challengeDataEntry: String? = null,
    @SerialName("challengeHTMLDataEntry")
    var challengeHTMLDataEntry: String? = null,
    @SerialName("challengeNoEntry")
    var challengeNoEntry: String? = null,
    @SerialName("challengeWindowSize")
    var challengeWindowSize: String? = null,
    @SerialName("messageExtension")
    var messageExtension: List<MessageExtension>? = null,
    @SerialName("messageType")
    var messageType: String? = null,
    @SerialName("messageVersion")
    var messageVersion: String? = null,
    @SerialName("oobContinue")
    var oobContinue: Boolean? = null,
    @SerialName("resendChallenge")
    var resendChallenge: String? = null,
    @SerialName("sdkTransID")
    var sdkTransID: String? = null,
    @SerialName("sdkCounterStoA")
    var sdkCounterStoA: String? = null,
    @SerialName("whitelistingDataEntry")
    var whitelistingDataEntry: String? = null
): Parcelable
