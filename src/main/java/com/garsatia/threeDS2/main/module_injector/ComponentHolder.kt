package com.garsatia.threeDS2.main.module_injector

/**
 * Process-wide access to a feature's API; the dependency provider must be set before [get].
 */
interface ComponentHolder<A : BaseFeatureAPI, D : BaseFeatureDependencies> {
    var dependencyProvider: (() -> D)?

    fun get(): A

    /**
     * Same as assigning [dependencyProvider]; returns this holder.
     */
    fun setDependencyProvider(provider: () -> D): ComponentHolder<A, D> = apply {
        // Returning this lets setting and reading chain, as in setDependencyProvider { deps
        // }.get().
        dependencyProvider = provider
    }
}
