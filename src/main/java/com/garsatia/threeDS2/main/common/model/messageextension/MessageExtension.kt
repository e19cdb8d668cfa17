/*
 * Holds one message extension that works with kotlinx.serialization and as an Android Parcelable.
 * All fields are optional, and criticalityIndicator defaults to false rather than null.
 */
package com.garsatia.threeDS2.main.common.model.messageextension

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MessageExtension(
    var id: String? = null,
    var name: String? = null,
    var criticalityIndicator: Boolean? = false,
    var data: MessageExtensionData? = null
) : Parcelable
