/*
 * Marker API for the service feature, adding nothing to BaseFeatureAPI.
 */
package com.garsatia.threeds2service.di;

import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI;

public interface ThreeDS2ServiceFeatureApi extends BaseFeatureAPI {

}
