/*
 * Holds four optional version strings in one value type that can travel in Android parcels or
 * through kotlinx.serialization.
 */
package com.garsatia.core.initialization.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each field defaults to an empty string but also accepts null, so readers must handle both.
 */
@Parcelize
@Serializable
internal data class Version(
    val codeVersion: String? = "",
    val sdkReferenceNumber: String? = "",
    val codeSignature: String? = "",
    val expirationDate: String? = ""
) : Parcelable
