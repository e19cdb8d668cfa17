/*
 * Maps the resend-challenge choice to its one-letter codes, Y and N, plus a `GENERIC` placeholder
 * value.
 */
package com.garsatia.core.transaction.model.repositories

import com.garsatia.threeDS2.main.common.utils.enums.ValuedEnumContract

enum class ResendChallenge(override val value: String) : ValuedEnumContract<String> {

    RESEND("Y"),
    DONT_RESEND("N"),
    GENERIC("XXXXX");
}
