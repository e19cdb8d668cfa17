/*
 * Maps each constant to its string code, read through the challengeNoEntry getter.
 */
package com.garsatia.core.transaction.model.repositories

enum class ChallengeNoEntry(private val _value: String) {
    NO_DATA_ENTRY("Y"),
    GENERIC("XXXXX");

    val challengeNoEntry
        get() = _value
}
