package com.garsatia.threeDS2.main.common.model

import android.os.Parcelable
import com.garsatia.threeDS2.main.common.utils.serializers.SelectionSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A named, selectable value.
 */
@Parcelize
@Serializable(with = SelectionSerializer::class)
data class Selection(
    @SerialName("name")
    var name: String? = "",
    @SerialName("value")
    var value: String? = "",
    @SerialName("selected")
    var selected: Boolean? = false,
) : Parcelable
