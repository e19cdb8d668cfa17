/*
 * Holds the name/value pair carried as a message extension's data, parcelable for Android.
 */
package com.garsatia.threeDS2.main.common.model.messageextension

import android.os.Parcelable

import com.garsatia.threeDS2.main.common.utils.serializers.MessageExtensionDataSerializer

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Its serialized form is defined by MessageExtensionDataSerializer instead of a generated
 * serializer.
 */
@Serializable(with = MessageExtensionDataSerializer::class)
@Parcelize
class MessageExtensionData(
    var name: String? = null,
    var value: String? = null
) : Parcelable
