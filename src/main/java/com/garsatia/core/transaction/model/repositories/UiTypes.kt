package com.garsatia.core.transaction.model.repositories

import com.garsatia.threeDS2.main.common.utils.enums.ValuedEnumContract

/**
 * Each value is the two-digit acsUiType code of a challenge screen.
 */
internal enum class UiTypes(override val value: String) : ValuedEnumContract<String> {
    /**
     * Codes are strings with a leading zero, so compare them as text, not as numbers.
     */
    TEXT("01"),
    SINGLE_SELECT("02"),
    MULTI_SELECT("03"),
    OOB("04"),
    HTML("05");
}
