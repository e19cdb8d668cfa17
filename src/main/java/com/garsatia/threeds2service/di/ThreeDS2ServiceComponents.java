/*
 * Builds the component that fills a ThreeDS2Service from a ThreeDS2ServiceDependencies object. A
 * caller gets a factory from factory(), calls create with the application and the dependencies,
 * and then passes the service to inject. That copies each collaborator from the dependencies into
 * the service through the static setters.
 */
package com.garsatia.threeds2service.di;

import android.app.Application;

import com.garsatia.threeds2service.ThreeDS2Service;
import com.garsatia.threeds2service.ThreeDS2ServiceMembersInjector;

import dagger.internal.Preconditions;

public abstract class ThreeDS2ServiceComponents {
  /**
   * Returns a new factory on each call, and the factory keeps no state between calls.
   */
  public static ThreeDS2ServiceComponent.ComponentFactory factory() {
    return new ThreeDS2ServiceComponentFactory();
  }

  public static final class ThreeDS2ServiceComponentFactory implements ThreeDS2ServiceComponent.ComponentFactory {
    @Override
    public ThreeDS2ServiceComponent create(Application application,
        ThreeDS2ServiceDependencies dependencies) {
      // Both arguments are checked before the component is built, so a null one throws
      // NullPointerException here rather than later during injection.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(dependencies);
      return new ThreeDS2ServiceComponentImpl(dependencies, application);
    }
  }

  public static final class ThreeDS2ServiceComponentImpl implements ThreeDS2ServiceComponent {
    public final ThreeDS2ServiceDependencies dependencies;

    public final ThreeDS2ServiceComponentImpl component = this;

    public ThreeDS2ServiceComponentImpl(ThreeDS2ServiceDependencies dependencies,
        Application application) {

      this.dependencies = dependencies;

    }

    /**
     * Each collaborator is fetched from the dependencies when injection runs, not when the
     * component is built, so each inject call sees what the getters return at that moment. If a
     * getter returns null, checkNotNullFromComponent throws, which leaves the fields before it
     * already assigned and the later ones untouched.
     */
    public final ThreeDS2Service injectService(ThreeDS2Service instance) {
      ThreeDS2ServiceMembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(dependencies.getLogger()));;
      ThreeDS2ServiceMembersInjector.injectCoroutineContext(instance, Preconditions.checkNotNullFromComponent(dependencies.getCoroutineContext()));;
      ThreeDS2ServiceMembersInjector.injectThreeDSInitializer(instance, Preconditions.checkNotNullFromComponent(dependencies.getThreeDSInitializer()));;
      ThreeDS2ServiceMembersInjector.injectTransactionsManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getTransactionsManager()));;
      ThreeDS2ServiceMembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeviceInfo2()));;
      ThreeDS2ServiceMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(dependencies.getPreferences()));;
      ThreeDS2ServiceMembersInjector.injectIntentManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getIntentManager()));;
      return instance;
    }

    @Override
    public void inject(ThreeDS2Service service) {
      injectService(service);
    }
  }
}
