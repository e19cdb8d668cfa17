/*
 * Declares a Dagger module whose single role is to register a subcomponent for injecting
 * NativeUIFragment; its nested Factory builds one AndroidInjector per fragment instance, scoped by
 * NativeUIScope.
 */
package com.garsatia.feature.di.modules;

import com.garsatia.feature.di.annotations.NativeUIScope;
import com.garsatia.feature.presentation.NativeUIFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = FragmentModule_ContributeNativeUIFragment$feature_demoRelease.NativeUIFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeNativeUIFragment$feature_demoRelease {
  @Subcomponent
  @NativeUIScope
  public interface NativeUIFragmentSubcomponent extends AndroidInjector<NativeUIFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NativeUIFragment> {
    }
  }
}
