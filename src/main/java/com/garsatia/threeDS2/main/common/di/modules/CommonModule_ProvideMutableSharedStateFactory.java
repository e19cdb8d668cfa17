/*
 * Supplies a StateStorageContract through CommonModule.provideMutableSharedState, which takes no
 * arguments. get() delegates to the static provideMutableSharedState, which calls the module and
 * rejects a null result. The factory holds no state object itself, so if consumers are to see one
 * shared state, the reuse must come from whatever caches this factory's output.
 */
package com.garsatia.threeDS2.main.common.di.modules;

import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.StateStorageContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonModule_ProvideMutableSharedStateFactory implements Factory<StateStorageContract> {
  public final CommonModule module;

  public CommonModule_ProvideMutableSharedStateFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public StateStorageContract get() {
    return provideMutableSharedState(module);
  }

  public static CommonModule_ProvideMutableSharedStateFactory create(CommonModule module) {
    return new CommonModule_ProvideMutableSharedStateFactory(module);
  }

  public static StateStorageContract provideMutableSharedState(CommonModule instance) {
    // The module method name and the returned contract type differ; callers ask the graph for
    // StateStorageContract.
    return Preconditions.checkNotNullFromProvides(instance.provideMutableSharedState());
  }
}
