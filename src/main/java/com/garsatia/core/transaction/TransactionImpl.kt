package com.garsatia.core.transaction

import com.ul.emvco3ds.sdk.spec.Transaction

internal abstract class TransactionImpl(
    _transClosed: Boolean = false,
    _params: AuthenticationRequestParameters? = null
) : Transaction {

    /**
     * Both fields are mutable and start from the constructor values, so a transaction may be
     * created open without parameters and updated later through the setters.
     */
    private var transClosed: Boolean = _transClosed
    private var params: AuthenticationRequestParameters? = _params

    override fun getTransactionClosed(): Boolean = transClosed

    /**
     * Stays null until parameters are supplied by the constructor or the setter.
     */
    override fun getAuthenticationParameters(): AuthenticationRequestParameters? = params

    fun setTransactionClosed(transClosed: Boolean) {
        this.transClosed = transClosed
    }

    fun setAuthenticationParameters(params: AuthenticationRequestParameters?) {
        this.params = params
    }
}
