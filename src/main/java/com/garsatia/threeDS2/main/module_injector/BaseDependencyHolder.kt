package com.garsatia.threeDS2.main.module_injector

/**
 * Builds the dependencies of one feature.
 */
interface BaseDependencyHolder {
    /**
     * In DependencyHolder every read calls its block again, so two reads may give two different
     * objects.
     */
    val dependencies: BaseFeatureDependencies
}
