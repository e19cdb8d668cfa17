/*
 * Empty marker interface that the completion and error event types in this package extend.
 */
package com.ul.emvco3ds.sdk.spec

interface ChallengeEvent
