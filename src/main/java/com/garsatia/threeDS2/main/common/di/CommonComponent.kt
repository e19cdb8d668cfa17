/*
 * Dagger component of the common feature. It builds one graph from CommonModule and NetworkModule,
 * takes the host's CommonFeatureDependencies as a component dependency and binds the Application
 * as an instance. initAndGet builds it through the generated factory.
 */
package com.garsatia.threeDS2.main.common.di

import android.app.Application
import androidx.annotation.Keep
import com.garsatia.threeDS2.main.common.CommonFeatureApi
import com.garsatia.threeDS2.main.common.CommonFeatureDependencies
import com.garsatia.threeDS2.main.common.di.modules.CommonModule
import com.garsatia.threeDS2.main.common.di.modules.NetworkModule
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.parsers.Token
import com.garsatia.threeDS2.main.common.utils.parsers.XmlParserContract
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton scope holds per component instance. Each initAndGet call builds a new graph with its
 * own singletons.
 */
@Singleton
@Component(
    modules = [CommonModule::class, NetworkModule::class],
    dependencies = [CommonFeatureDependencies::class]
)
internal interface CommonComponent : CommonFeatureApi {

    /**
     * This is exposed on the component but not on CommonFeatureApi, so only holders of
     * CommonComponent can reach it.
     */
    val xmlParser: XmlParserContract<Token>

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance application: Application,
            commonFeatureDependencies: CommonFeatureDependencies
        ): CommonComponent
    }

    @Keep
    companion object {
        /**
         * The Application comes from applicationProvider.
         */
        fun initAndGet(
            applicationProvider: ApplicationProvider,
            commonFeatureDependencies: CommonFeatureDependencies
        ): CommonComponent = DaggerCommonComponent.factory().create(
            applicationProvider.getApplicationContext(),
            commonFeatureDependencies
        )
    }
}
