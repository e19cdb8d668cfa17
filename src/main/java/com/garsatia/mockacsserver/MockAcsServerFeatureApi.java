/*
 * Exposes what the mock ACS server feature offers to other modules: a challenge service and a URL
 * builder.
 */
package com.garsatia.mockacsserver;

import com.garsatia.mockacsserver.facades.ChallengeService;
import com.garsatia.mockacsserver.utility.url.UrlBuilder;
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI;

public interface MockAcsServerFeatureApi extends BaseFeatureAPI {
    ChallengeService getMockAcsServerFacade();

    UrlBuilder getAcsUrlManager();
}
