package com.garsatia.sharedtemp.utils

import kotlinx.serialization.json.Json

/**
 * The JSON settings for the JOSE headers and messages this SDK writes and reads.
 */
object Extensions {

    /** Compact; writes default values (a header's alg and enc) and leaves out nulls. */
    val encodeFormatter: Json = Json {
        encodeDefaults = true
        explicitNulls = false
    }

    /** Skips unknown keys and reads a null as the property's default. */
    val decodeFormatter: Json = Json {
        ignoreUnknownKeys = true
        // Lenient parsing also accepts unquoted keys and string values beyond strict JSON.
        isLenient = true
        coerceInputValues = true
    }
}
