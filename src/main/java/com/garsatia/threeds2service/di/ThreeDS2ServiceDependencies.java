/*
 * Contract whose implementation supplies the service's collaborators, extending the shared feature
 * dependency base. injectService reads seven of these getters, including getDeviceInfo2 for the
 * device info field. Each of those must return non-null, or injection fails with
 * NullPointerException.
 */
package com.garsatia.threeds2service.di;

import android.content.SharedPreferences;

import com.garsatia.core.deviceinfo.DeviceInfoContract;
import com.garsatia.core.initialization.ThreeDSInitializerContract;
import com.garsatia.core.transaction.TransactionsManagerContract;
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;
import com.garsatia.threeDS2.main.module_injector.BaseFeatureDependencies;

public interface ThreeDS2ServiceDependencies extends BaseFeatureDependencies {
    ApplicationProvider getAppProvider();
    LogWrapperContract getLogger();
    BaseCoroutineContext getCoroutineContext();
    ThreeDSInitializerContract getThreeDSInitializer();
    TransactionsManagerContract getTransactionsManager();
    DeviceInfoContract getDeviceInfo2();
    IntentManagerContract getIntentManager();
    SharedPreferences getPreferences();
}
