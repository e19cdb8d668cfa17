/*
 * Holds two optional certificates for a card scheme, readable from JSON and passable between
 * Android components as a Parcelable.
 */
package com.garsatia.sharedtemp.model.schemes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys publicKey and rootKey fill the two fields; an absent key leaves its field null.
 */
@Serializable
@Parcelize
data class CardSchemeMetadata(
    @SerialName("publicKey")
    var encryptionKey: Certificate? = null,
    @SerialName("rootKey")
    var rootKey: Certificate? = null
) : Parcelable
