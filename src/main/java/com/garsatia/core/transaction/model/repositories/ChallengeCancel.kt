package com.garsatia.core.transaction.model.repositories

import com.garsatia.threeDS2.main.common.utils.enums.ValuedEnumContract

/**
 * Each constant carries the string code exposed through ValuedEnumContract; GENERIC uses a
 * non-numeric placeholder outside the two-digit set, and NOT_CANCEL carries no code at all.
 */
enum class ChallengeCancel(override val value: String) :
    ValuedEnumContract<String> {
    CANCEL("01"),
    TIMEOUT("03"),
    ACS_CANCEL("04"),
    CHALLENGE_REQUEST_NOT_RECEIVED("05"),
    TRANSACTION_ERROR("06"),
    UNKNOWN("07"),
    SDK_TRANSACTION_TIMEOUT("08"),
    GENERIC("XXXXX"),
    NOT_CANCEL(""),
}
