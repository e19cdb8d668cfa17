package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * What a reported event is: its code, its name, what happened and on which platform.
 */
@Serializable
@Parcelize
data class EventMetadata(
    val eventCode: Int,
    val eventName: String,
    val description: String,
    val platformDescription: String
) : Parcelable
