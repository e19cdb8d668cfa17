/*
 * Static setters that write each collaborator straight into one field of a ThreeDS2Service, one
 * method per field. The component implementation calls all seven in turn while injecting a
 * service, and passes values it has already checked for null. These methods check nothing
 * themselves and simply overwrite whatever the field held.
 */
package com.garsatia.threeds2service;

import android.content.SharedPreferences;

import com.garsatia.core.deviceinfo.DeviceInfoContract;
import com.garsatia.core.initialization.ThreeDSInitializerContract;
import com.garsatia.core.transaction.TransactionsManagerContract;
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext;
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract;
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract;

import dagger.MembersInjector;

public abstract class ThreeDS2ServiceMembersInjector implements MembersInjector {
  /**
   * Assigning the field directly needs it to be visible from this package, so making the target
   * fields on ThreeDS2Service private would break every setter here.
   */
  public static void injectLogger(ThreeDS2Service instance, LogWrapperContract logger) {
    instance.logger = logger;
  }

  public static void injectCoroutineContext(ThreeDS2Service instance,
      BaseCoroutineContext coroutineContext) {
    instance.coroutineContext = coroutineContext;
  }

  public static void injectThreeDSInitializer(ThreeDS2Service instance,
      ThreeDSInitializerContract threeDSInitializer) {
    instance.threeDSInitializer = threeDSInitializer;
  }

  public static void injectTransactionsManager(ThreeDS2Service instance,
      TransactionsManagerContract transactionsManager) {
    instance.transactionsManager = transactionsManager;
  }

  public static void injectDeviceInfo(ThreeDS2Service instance, DeviceInfoContract deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectPreferences(ThreeDS2Service instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectIntentManager(ThreeDS2Service instance,
      IntentManagerContract intentManager) {
    instance.intentManager = intentManager;
  }
}
