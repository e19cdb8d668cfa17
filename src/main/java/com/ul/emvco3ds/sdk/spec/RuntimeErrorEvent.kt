/*
 * Challenge event holding a nullable error code and message as strings.
 */
package com.ul.emvco3ds.sdk.spec

interface RuntimeErrorEvent: ChallengeEvent {
    val errorCode: String?
    val errorMessage: String?
}
