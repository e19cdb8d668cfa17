/*
 * Three sealed out-of-band states, each holding a mutable message version. The default is the
 * value of MessageVersions.V_220.
 */
package com.garsatia.feature.utils.states

import com.garsatia.core.transaction.model.repositories.MessageVersions

/**
 * The open var is overridden in each data class, so messageVersion is part of equals, hashCode and
 * copy.
 */
internal sealed class OOBStates(open var messageVersion: String){
    data class NotOob(override var messageVersion: String = MessageVersions.V_220.value): OOBStates(messageVersion)
    data class OobChallenge(override var messageVersion: String = MessageVersions.V_220.value): OOBStates(messageVersion)
    data class OobBackFromBackground(override var messageVersion: String = MessageVersions.V_220.value): OOBStates(messageVersion)
}
