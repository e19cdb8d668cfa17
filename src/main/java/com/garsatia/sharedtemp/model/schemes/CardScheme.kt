/*
 * Holds one card scheme's details, decoded from serialized data and passed between Android
 * components as a Parcelable.
 */
package com.garsatia.sharedtemp.model.schemes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if the name or ids key is missing, despite their defaults; other missing keys
 * become empty strings.
 */
@Serializable
@Parcelize
data class CardScheme(
    @Required
    @SerialName("name") var cardName: String? = "",
    @SerialName("certificate")
    var encryptionPublicKey: String? = "",
    @SerialName("rootCertificate")
    var rootPublicKey: String? = "",
    @SerialName("timeoutMinutes")
    var timeOut: String? = "",
    @SerialName("logoImageName")
    var logo: String? = "",
    var darkLogo: String? = "",
    @Required
    var ids: String? = "")
    : Parcelable
