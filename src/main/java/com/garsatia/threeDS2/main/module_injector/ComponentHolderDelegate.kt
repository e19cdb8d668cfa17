package com.garsatia.threeDS2.main.module_injector

/**
 * Builds the component with [componentFactory] on first use, from the dependencies that
 * [dependencyProvider] returns, and keeps it until a new provider is set.
 */
class ComponentHolderDelegate<C : BaseFeatureAPI, D : BaseFeatureDependencies>(
    private val componentFactory: (D) -> C
) {
    private var component: C? = null

    var dependencyProvider: (() -> D)? = null
        set(value) {
            // Any assignment drops the built component, even of the same provider. The next get
            // then builds a new one from fresh dependencies.
            synchronized(this) {
                field = value
                component = null
            }
        }

    @get:JvmName("componentImpl")
    val componentImpl: C
        get() = getComponentImpl()

    /**
     * The lock makes concurrent first calls build the component once. With no provider this throws
     * IllegalStateException naming the factory, and nothing is cached.
     */
    fun getComponentImpl(): C = synchronized(this) {
        component ?: dependencyProvider
            ?.let { provider -> componentFactory(provider()) }
            ?.also { component = it }
        ?: throw IllegalStateException("dependencyProvider is not set for $componentFactory")
    }

    fun get(): C = getComponentImpl()
}
