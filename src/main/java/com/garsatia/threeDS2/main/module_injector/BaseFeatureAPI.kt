package com.garsatia.threeDS2.main.module_injector

/**
 * Marker for what a feature's component hands out to the other features.
 */
interface BaseFeatureAPI
