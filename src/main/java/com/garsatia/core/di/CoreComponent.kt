/*
 * Builds the core feature's Dagger graph from CoreModule and the bindings exposed by
 * CoreFeatureDependencies, with the Application bound as an instance, and serves CoreFeatureApi.
 */
package com.garsatia.core.di

import android.app.Application

import androidx.annotation.Keep

import com.garsatia.core.CoreFeatureApi
import com.garsatia.core.CoreFeatureDependencies

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [CoreModule::class], dependencies = [CoreFeatureDependencies::class])
internal interface CoreComponent : CoreFeatureApi {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance application: Application,
            dependencies: CoreFeatureDependencies
        ): CoreComponent
    }

    @Keep
    companion object {
        fun initAndGet(
            coreFeatureDependencies: CoreFeatureDependencies
        ): CoreComponent {
            // Each call creates a new graph, so singleton-scoped objects are shared only within
            // one returned component.
            return DaggerCoreComponent.factory()
                .create(
                    coreFeatureDependencies.appProvider.getApplicationContext(),
                    coreFeatureDependencies
                )
        }
    }
}
