/*
 * Lists the supported message version strings, plus a "Latest Supported" label and a `GENERIC`
 * placeholder value.
 */
package com.garsatia.core.transaction.model.repositories

import com.garsatia.threeDS2.main.common.utils.enums.ValuedEnumContract

internal enum class MessageVersions(override val value: String) : ValuedEnumContract<String> {

    V_210("2.1.0"),
    V_220("2.2.0"),
    LATEST_SUPPORT("Latest Supported"),
    GENERIC("XXXXX");
}
