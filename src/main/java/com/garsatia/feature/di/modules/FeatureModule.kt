/*
 * Supplies LayoutCustomization as a CustomizationManager created once per FeatureComponent, so
 * injection sites and the component's customizationManager share one instance.
 */
package com.garsatia.feature.di.modules

import com.garsatia.feature.presentation.customization.CustomizationManager
import com.garsatia.feature.presentation.customization.LayoutCustomization
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class FeatureModule {
    @Singleton
    @Provides
    fun provideLayoutCustomization(): LayoutCustomization {
        return CustomizationManager()
    }
}
