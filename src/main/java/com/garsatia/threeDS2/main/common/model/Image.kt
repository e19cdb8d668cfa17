package com.garsatia.threeDS2.main.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An image given in medium, high and extra-high variants.
 */
@Parcelize
@Serializable
data class Image(
    @SerialName("medium")
    var medium: String? = "",
    @SerialName("high")
    var high: String? = "",
    @SerialName("extraHigh")
    var extraHigh: String? = "",
) : Parcelable
