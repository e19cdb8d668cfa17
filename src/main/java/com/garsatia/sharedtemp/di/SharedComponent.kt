/*
 * A Dagger component that implements SharedFeatureApi from SharedModule bindings plus those
 * supplied by SharedFeatureDependencies. The Application is bound directly through the factory.
 */
package com.garsatia.sharedtemp.di

import android.app.Application

import androidx.annotation.Keep

import com.garsatia.sharedtemp.SharedFeatureApi
import com.garsatia.sharedtemp.SharedFeatureDependencies
import com.garsatia.sharedtemp.di.modules.SharedModule
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [SharedModule::class],
    dependencies = [SharedFeatureDependencies::class]
)
interface SharedComponent : SharedFeatureApi {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance application: Application,
            dependencies: SharedFeatureDependencies
        ): SharedComponent
    }

    @Keep
    companion object {
        /**
         * Builds a new component on every call; keeping a single copy is up to the caller.
         */
        fun initAndGet(
            applicationProvider: ApplicationProvider,
            sharedFeatureDependencies: SharedFeatureDependencies
        ): SharedComponent {
            return DaggerSharedComponent.factory().create(
                applicationProvider.getApplicationContext(),
                sharedFeatureDependencies
            )
        }
    }
}
