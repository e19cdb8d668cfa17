/*
 * Lists what the shared feature needs from its host. Because SharedComponent names this interface
 * as a component dependency, each getter becomes a binding available inside that component.
 */
package com.garsatia.sharedtemp

import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract
import com.garsatia.threeDS2.main.module_injector.BaseFeatureDependencies

interface SharedFeatureDependencies : BaseFeatureDependencies {
    val appProvider: ApplicationProvider
    val logger: LogWrapperContract
    val coroutineContextProvider: BaseCoroutineContext
    val randomNumbersGenerator: RandomNumberGeneratorContract
}
