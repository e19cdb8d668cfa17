/*
 * Lists window size options, each with a two-digit code in `value` and a width and height.
 * `FULL_SCREEN` and `GENERIC` both set width and height to zero, so neither gives fixed
 * dimensions.
 */
package com.garsatia.core.transaction.model.repositories

import com.garsatia.threeDS2.main.common.utils.enums.ValuedEnumContract

enum class WindowScreenSize(
    override val value: String,
    val width: Long,
    val height: Long
) : ValuedEnumContract<String> {


    SMALL(value = "01", width = 250, height = 400),
    AVERAGE(value = "02", width = 390, height = 400),
    LARGE(value = "03", width = 500, height = 600),
    BIG(value = "04", width = 600, height = 400),
    FULL_SCREEN(value = "05", width = 0, height = 0),
    GENERIC(value = "XXXXX", 0, height = 0);
}
