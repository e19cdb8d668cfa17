/*
 * Holds one challenge response message as a data class whose fields are all nullable and mutable,
 * with every field defaulting to null. The same class can be decoded with kotlinx serialization
 * and passed between Android components as a Parcelable. Its one method is a check on the object's
 * current field values.
 */
package com.garsatia.threeDS2.main.common.model

import android.os.Parcelable
import com.garsatia.threeDS2.main.common.model.messageextension.MessageExtension
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Because every constructor parameter defaults to null, a JSON key that is absent decodes to null
 * instead of failing. Parcelize writes every constructor property to the parcel.
 */
@Serializable
@Parcelize
data class ChallengeResponseMessage(
        var threeDSServerTransID: String? = null,
        var acsCounterAtoS: String? = null,
        var acsTransID: String? = null,
        var dsTransID: String? = null,
        var acsHTML: String? = null,
        var acsHTMLRefresh: String? = null,
        var acsUiType: String? = null,
        var challengeCompletionInd: String? = null,
        var challengeInfoHeader: String? = null,
        var challengeInfoLabel: String? = null,
        var challengeInfoText: String? = null,
        var challengeAddInfo: String? = null,
        var challengeInfoTextIndicator: String? = null,
        var challengeSelectInfo: List<Selection>? = null,
        var expandInfoLabel: String? = null,
        var expandInfoText: String? = null,
        var issuerImage: Image? = null,
        var messageExtension: List<MessageExtension>? = null,
        var messageType: String? = null,
        var messageVersion: String? = null,
        var oobAppURL: String? = null,
        var oobAppLabel: String? = null,
        var oobContinueLabel: String? = null,
        var psImage: Image? = null,
        var resendInformationLabel: String? = null,
        var sdkTransID: String? = null,
        var submitAuthenticationLabel: String? = null,
        var whitelistingInfoText: String? = null,
        var whyInfoLabel: String? = null,
        var whyInfoText: String? = null,
        var transStatus: String? = null,
        var errorCode: String? = null,
        var errorComponent: String? = null,
        var errorDescription: String? = null,
        var errorDetails: String? = null,
        var errorMessageType: String? = null
) : Parcelable {
    // Returns true when at least one of the twenty-one listed fields is null and
    // resendInformationLabel is set. Fields not in the list, such as acsTransID, transStatus or
    // messageVersion, never change the result.
    fun checkIfOnlyRequiredFieldsAreContained(): Boolean {
        // For example, a message with only resendInformationLabel set gives true. Setting all
        // listed fields plus resendInformationLabel gives false. Any message with a null
        // resendInformationLabel gives false.
        return (dsTransID == null ||
                acsHTML == null ||
                acsHTMLRefresh == null ||
                challengeInfoTextIndicator == null ||
                challengeSelectInfo == null ||
                expandInfoLabel == null ||
                expandInfoText == null ||
                issuerImage == null ||
                messageExtension == null ||
                oobAppURL == null ||
                oobAppLabel == null ||
                oobContinueLabel == null ||
                psImage == null ||
                whitelistingInfoText == null ||
                whyInfoLabel == null ||
                whyInfoText == null ||
                errorCode == null ||
                errorComponent == null ||
                errorDescription == null ||
                errorDetails == null ||
                errorMessageType == null) && resendInformationLabel != null
    }
}
