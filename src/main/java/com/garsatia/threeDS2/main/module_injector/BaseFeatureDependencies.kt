package com.garsatia.threeDS2.main.module_injector

/**
 * What a feature's component needs from the others, built by a [BaseDependencyHolder].
 */
interface BaseFeatureDependencies {
    /**
     * DependencyHolder passes itself to its block, which can hand it back here.
     */
    val dependencyHolder: BaseDependencyHolder?
}
