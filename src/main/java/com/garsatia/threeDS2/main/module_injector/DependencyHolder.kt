package com.garsatia.threeDS2.main.module_injector

/**
 * Hands the APIs of the features given here, in this order, to [block], which turns them into
 * the dependencies of another feature. Each read of [dependencies] calls [block] again.
 */
abstract class DependencyHolder(vararg val apiClasses: BaseFeatureAPI) : BaseDependencyHolder {

    abstract val block: (BaseDependencyHolder, Array<BaseFeatureAPI>) -> BaseFeatureDependencies

    /**
     * The spread builds a new array, so block cannot change the holder's own apiClasses.
     */
    override val dependencies: BaseFeatureDependencies
        get() = block(this, arrayOf(*apiClasses))
}
