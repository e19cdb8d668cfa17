package com.garsatia.core.transaction.model.repositories

import com.garsatia.threeDS2.main.common.utils.enums.ValuedEnumContract

/**
 * The Y/N values map to the whitelisting flag as it is sent and received.
 */
enum class WhiteListingDataEntry(override val value: String) : ValuedEnumContract<String> {

    /**
     * Yes
     */
    CONFIRMED("Y"),


    /**
     * No
     */
    NOT_CONFIRMED("N"),

    /**
     * Falling back to a defined constant in case of unexpected value.
     */
    GENERIC("XXXXX");
}
