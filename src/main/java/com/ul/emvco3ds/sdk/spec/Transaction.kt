/*
 * One transaction: it yields authentication request parameters, runs a challenge in an Activity
 * reporting to a ChallengeStatusReceiver with a timeOut, supplies a progress dialog, and has close
 * plus a transactionClosed flag.
 */
package com.ul.emvco3ds.sdk.spec

import android.app.Activity
import android.app.ProgressDialog

interface Transaction {

    fun close()
    /**
     * Both getters return the same type, but only getAuthenticationRequestParameters declares
     * SDKRuntimeException.
     */
    fun getAuthenticationParameters(): AuthenticationRequestParameters?
    @Throws(SDKRuntimeException::class)
    fun getAuthenticationRequestParameters(): AuthenticationRequestParameters?


    @Throws(InvalidInputException::class, SDKRuntimeException::class)
    fun doChallenge(currentActivity: Activity?, challengeParameters: ChallengeParameters?, challengeStatusReceiver: ChallengeStatusReceiver?, timeOut: Int)

    @Throws(InvalidInputException::class, SDKRuntimeException ::class)
    fun getProgressView(currentActivity: Activity?): ProgressDialog?
    val transactionClosed: Boolean
}
