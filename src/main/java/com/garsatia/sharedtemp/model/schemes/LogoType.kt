/*
 * Holds optional landscape and portrait logo variants, serializable by key name and parcelable
 * between Android components.
 */
package com.garsatia.sharedtemp.model.schemes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON lacking either key still decodes.
 */
@Serializable
@Parcelize
data class LogoType (
    @SerialName("landscape")
    var landscape: LogoOrientation? = null,
    @SerialName("portrait")
    var portrait: LogoOrientation? = null
) : Parcelable
