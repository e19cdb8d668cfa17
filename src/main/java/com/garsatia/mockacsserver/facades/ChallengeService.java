/*
 * Declares two Kotlin suspending operations, starting a challenge and submitting its result, each
 * taking ACS request data.
 */
package com.garsatia.mockacsserver.facades;

import com.garsatia.mockacsserver.model.requests.AcsRequestData;

import kotlin.coroutines.Continuation;

public interface ChallengeService {
    Object startChallenge(AcsRequestData request, Continuation<? super Object> continuation);
    Object submitResult(AcsRequestData request, Continuation<? super Object> continuation);
}
