package com.garsatia.core.transaction.model.repositories

import com.garsatia.threeDS2.main.common.utils.enums.ValuedEnumContract

/**
 * Each value is the messageType code of a challenge message as sent on the wire.
 */
enum class MessageType(override val value: String) : ValuedEnumContract<String> {
    CREQ("CReq"),
    CRES("CRes"),
    /**
     * The error message code is spelled Erro, not Error.
     */
    ERRO("Erro");
}
