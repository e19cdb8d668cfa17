package com.garsatia.threeDS2.main.common.utils.serializers

import com.garsatia.threeDS2.main.common.model.messageextension.MessageExtensionData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/**
 * Message extension data is an object; its first member gives the name and the value (a nested
 * value is kept as JSON text).
 */
object MessageExtensionDataSerializer : KSerializer<MessageExtensionData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(MessageExtensionData::class.java.name)

    override fun deserialize(decoder: Decoder): MessageExtensionData {
        // Only the first member is read, and any others are dropped. An empty object gives a null
        // name and value. The cast throws ClassCastException for any format other than JSON.
        val entry = (decoder as JsonDecoder).decodeJsonElement().jsonObject.entries.firstOrNull()
        // {"a":1} gives "1", {"a":{"b":2}} gives "{\"b\":2}", and {"a":null} gives a null value.
        return MessageExtensionData(name = entry?.key, value = entry?.value?.let(::contentOf))
    }

    override fun serialize(encoder: Encoder, value: MessageExtensionData) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            // The value is written as a JSON string, so a nested value comes back as a string, not
            // an object. A null name writes {}.
            value.name?.let { put(it, JsonPrimitive(value.value)) }
        })
    }
}

/** The text of a JSON primitive, or the JSON text of anything else. */
internal fun contentOf(element: JsonElement): String? =
    (element as? JsonPrimitive)?.contentOrNull ?: element.toString().takeIf { element !is JsonPrimitive }
