/*
 * Declares the feature's API type that FeatureComponentHolder.get returns to callers.
 */
package com.garsatia.feature

import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI

interface FeatureApi : BaseFeatureAPI
