/*
 * Receives a challenge's outcome; event arguments are nullable, so each handler must tolerate
 * null.
 */
package com.ul.emvco3ds.sdk.spec

interface ChallengeStatusReceiver {
    fun completed(completionEvent: CompletionEvent?)

    fun cancelled()

    fun timedout()

    fun protocolError(protocolErrorEvent: ProtocolErrorEvent?)

    fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent?)
}
