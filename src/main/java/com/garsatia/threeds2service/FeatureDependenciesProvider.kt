/*
 * Each call wires a new FeatureDependencyHolder around a FeatureDependenciesFactory and casts the
 * holder's dependencies to FeatureDependencies.
 */
package com.garsatia.threeds2service

import android.content.Context
import com.garsatia.feature.FeatureDependencies

internal class FeatureDependenciesProvider (val context: Context): () -> FeatureDependencies {
    override fun invoke(): FeatureDependencies {
    return FeatureDependencyHolder(FeatureDependenciesFactory(context)).dependencies as FeatureDependencies
    }

}
