/*
 * Holds two strings keyed "dark" and "light" that can be serialized and passed as a Parcelable,
 * each empty when its key is absent.
 */
package com.garsatia.sharedtemp.model.schemes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@Parcelize
data class LogoOrientation(
    @SerialName("dark") var dark: String? = "",
    @SerialName("light") var light: String? = ""
) : Parcelable
