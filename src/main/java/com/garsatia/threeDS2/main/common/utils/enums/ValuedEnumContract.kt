/*
 * Lets enum constants carry a raw value and look up the constant of an enum type T by that value.
 */
package com.garsatia.threeDS2.main.common.utils.enums

import java.util.EnumSet

interface ValuedEnumContract<RAW_VALUE_TYPE> {
    val value: RAW_VALUE_TYPE
}

inline fun <reified T, RAW_VALUE_TYPE> ValuedEnumContract<RAW_VALUE_TYPE>.validateValue(value: RAW_VALUE_TYPE) where T : ValuedEnumContract<RAW_VALUE_TYPE>, T : Enum<T> = findValue<T, RAW_VALUE_TYPE>(value) != null

/**
 * Scans every constant of T in declaration order and returns the first whose value equals the
 * argument, or null; the receiver only fixes RAW_VALUE_TYPE.
 */
inline fun <reified T, RAW_VALUE_TYPE> ValuedEnumContract<RAW_VALUE_TYPE>.findValue(value: RAW_VALUE_TYPE) where T : ValuedEnumContract<RAW_VALUE_TYPE>, T : Enum<T> = EnumSet.allOf(T::class.java).find { it.value == value }
