/*
 * Declares the JSON round-trip for GenericData of CardScheme and exposes the Json instance that
 * implementations use.
 */
package com.garsatia.sharedtemp.model

import com.garsatia.sharedtemp.model.schemes.CardScheme
import com.garsatia.sharedtemp.model.schemes.GenericData
import kotlinx.serialization.json.Json

interface EncoderDecoderContract {
    val format: Json

    fun encode(data: GenericData<CardScheme>): String
    fun decode(json: String): GenericData<CardScheme>
}
