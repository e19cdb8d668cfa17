/*
 * Converts GenericData of CardScheme to and from JSON text with one shared Json setup; encode and
 * decode build the same generic serializer, so encoded text decodes back.
 */
package com.garsatia.sharedtemp.model

import com.garsatia.sharedtemp.model.schemes.CardScheme
import com.garsatia.sharedtemp.model.schemes.GenericData
import kotlinx.serialization.json.Json

class CustomEncoderDecoder : EncoderDecoderContract {
    @kotlinx.serialization.ExperimentalSerializationApi
    private val jsonFormat: Json = Json {
        isLenient = true
        prettyPrint = true
        ignoreUnknownKeys = true
        encodeDefaults = true
        coerceInputValues = true  // set for null coerced back to its default value
        allowSpecialFloatingPointValues = true
    }

    override val format: Json
        get() = jsonFormat

    override fun encode(data: GenericData<CardScheme>): String = with(format) {
        val serializer = GenericData.serializer(CardScheme.serializer())
        encodeToString(serializer, data)
    }

    override fun decode(json: String): GenericData<CardScheme> = with(format) {
        val serializer = GenericData.serializer(CardScheme.serializer())
        decodeFromString(serializer, json)
    }
}
