package com.garsatia.core.utils.states

/**
 * Outcome of the challenge preparation: Verified when the challenge parameters are complete, the
 * acsSignedContent signature and certificate check out and the content key is derived.
 */
sealed class Verification {
    data object Verified : Verification()

    /**
     * Any failed step gives NotVerified; the cause is not carried.
     */
    data object NotVerified : Verification()
}
