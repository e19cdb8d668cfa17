/*
 * Converts a Selection to and from a JSON object with one member, whose key is the name and whose
 * value comes from the value. Both methods cast to the JSON encoder and decoder, so any non-JSON
 * format fails with a ClassCastException.
 */
package com.garsatia.threeDS2.main.common.utils.serializers

import com.garsatia.threeDS2.main.common.model.Selection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

/**
 * A CRes selection is an object with one member, {"name": "value"}, e.g. {"mobile": "**** 321"}.
 */
object SelectionSerializer : KSerializer<Selection> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(Selection::class.java.name)

    override fun deserialize(decoder: Decoder): Selection {
        // Only the first member is read and any others are dropped. An empty object gives null for
        // both name and value.
        val entry = (decoder as JsonDecoder).decodeJsonElement().jsonObject.entries.firstOrNull()
        return Selection(name = entry?.key, value = entry?.value?.let(::contentOf))
    }

    override fun serialize(encoder: Encoder, value: Selection) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            // A null name writes an empty object {}, which reads back as a Selection with null
            // name and value.
            value.name?.let { put(it, JsonPrimitive(value.value)) }
        })
    }
}
