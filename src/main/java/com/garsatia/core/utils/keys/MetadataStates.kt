/*
 * Metadata readiness: ready, not ready, or failed with the causing exception.
 */
package com.garsatia.core.utils.keys

sealed class MetadataStates {
    data object Ready : MetadataStates()

    data object NotReady : MetadataStates()

    class InitializationError(
        val exception: Throwable
    ) : MetadataStates()
}
