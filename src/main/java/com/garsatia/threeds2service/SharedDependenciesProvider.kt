/*
 * Each call wraps a SharedDependenciesFactory in a new SharedDependencyHolder and casts its
 * dependencies to SharedFeatureDependencies, throwing ClassCastException on a mismatch.
 */
package com.garsatia.threeds2service

import android.content.Context
import com.garsatia.sharedtemp.SharedFeatureDependencies

internal class SharedDependenciesProvider(val context: Context): () -> SharedFeatureDependencies {
    override fun invoke(): SharedFeatureDependencies {
    return SharedDependencyHolder(
        SharedDependenciesFactory(context)
    ).dependencies as SharedFeatureDependencies
    }

}
