package com.garsatia.threeDS2.main.common

import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.module_injector.BaseFeatureDependencies

/**
 * What the common component needs from its host.
 */
interface CommonFeatureDependencies : BaseFeatureDependencies {
    /**
     * Supplies the Application that the component binds when created.
     */
    val appProvider: ApplicationProvider
}
