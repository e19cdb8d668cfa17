package com.garsatia.sharedtemp.model.schemes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A card scheme's logos, as PNG and as SVG, each in landscape and portrait, dark and light.
 */
@Serializable
@Parcelize
data class SdkLogos(
    @SerialName("png")
    var png: LogoType? = null,
    @SerialName("svg")
    var svg: LogoType? = null
) : Parcelable
