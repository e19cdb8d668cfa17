/*
 * Lists transaction status outcomes, each keyed by the one-letter code stored in `value`.
 * `GENERIC` carries a placeholder that matches none of the letter codes.
 */
package com.garsatia.core.transaction.model.repositories

import com.garsatia.threeDS2.main.common.utils.enums.ValuedEnumContract

internal enum class TransStatus(override val value: String) : ValuedEnumContract<String> {


    Authenticated("Y"),
    NotAuthenticated("N"),
    TechnicalError("U"),
    AttemptNotAuthenticated("A"),
    ChallengeRequired("C"),
    Rejected("R"),
    ChallengeRequiredDecoupled("D"),
    InformationOnly("I"),
    GENERIC("XXXXX");
}
