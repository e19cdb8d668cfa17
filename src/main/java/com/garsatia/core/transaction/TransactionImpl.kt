package com.garsatia.core.transaction

import com.ul.emvco3ds.sdk.spec.Transaction

internal abstract class TransactionImpl(
    _transClosed: Boolean = false,
    _params: AuthenticationRequestParameters? = null
) : Transaction {

    /**
     * Both fields are mutable and start from the constructor values, so a transaction may be
     * created open without parameters and updated later by its subclass.
     */
    override var transactionClosed: Boolean = _transClosed
        protected set
    internal var authenticationParameters: AuthenticationRequestParameters? = _params

    /**
     * Stays null until parameters are supplied by the constructor or built by the subclass.
     */
    override fun getAuthenticationParameters(): AuthenticationRequestParameters? = authenticationParameters
}
