/*
 * Builds the feature's Dagger graph from the host's FeatureDependencies and the Application,
 * combining view model bindings, fragment injectors and the layout customization into one
 * singleton-scoped graph. initAndGet takes the Application from the dependencies' appProvider and
 * passes both into the generated factory, so a caller needs only the dependencies object. The
 * component exposes FeatureApi and the customization manager, and injects ViewModelActivity and
 * BaseActivity instances.
 */
package com.garsatia.feature.di

import android.app.Application
import androidx.annotation.Keep
import com.garsatia.feature.FeatureApi
import com.garsatia.feature.FeatureDependencies
import com.garsatia.feature.compose.ViewModelActivity
import com.garsatia.feature.di.modules.FeatureModule
import com.garsatia.feature.di.modules.FragmentModule
import com.garsatia.feature.di.modules.ViewModelModule
import com.garsatia.feature.presentation.baseui.BaseActivity
import com.garsatia.feature.presentation.customization.LayoutCustomization
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

/**
 * The Feature Component Module
 * @property customizationManager
 * Allow you to Customize the Data/value of the SDK, for example to customize Main Layout colors, Custom
 * fonts etc
 */
@Singleton
@Component(modules = [AndroidInjectionModule::class, ViewModelModule::class, FragmentModule::class, FeatureModule::class], dependencies = [FeatureDependencies::class])
internal interface FeatureComponent : FeatureApi, AndroidInjector<ViewModelActivity> {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application, dependencies: FeatureDependencies): FeatureComponent
    }

    val customizationManager: LayoutCustomization
    fun inject(activity: BaseActivity)
    @Keep
    companion object{
        // Each call builds a new component, so singletons such as the customization manager are
        // shared only within the returned instance.
        fun initAndGet(featureDependencies: FeatureDependencies): FeatureComponent {
            val application = featureDependencies.appProvider.applicationContext
            return DaggerFeatureComponent.factory()
                .create(application, featureDependencies)
        }
    }
}
