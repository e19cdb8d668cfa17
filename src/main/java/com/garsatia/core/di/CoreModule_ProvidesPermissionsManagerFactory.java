/*
 * Supplies the permissions manager by calling CoreModule's providesPermissionsManager, which takes
 * no dependencies, on every get call and throwing NullPointerException if it returns null; the
 * factory keeps only the module and caches nothing.
 */
package com.garsatia.core.di;

import com.garsatia.core.utils.permissions.PermissionsManagerContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvidesPermissionsManagerFactory implements Factory<PermissionsManagerContract> {
  public final CoreModule module;

  public CoreModule_ProvidesPermissionsManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public PermissionsManagerContract get() {
    return providesPermissionsManager(module);
  }

  public static CoreModule_ProvidesPermissionsManagerFactory create(CoreModule module) {
    return new CoreModule_ProvidesPermissionsManagerFactory(module);
  }

  /**
   * Usable without a factory instance; the module must be non-null or the call throws
   * NullPointerException.
   */
  public static PermissionsManagerContract providesPermissionsManager(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionsManager());
  }
}
