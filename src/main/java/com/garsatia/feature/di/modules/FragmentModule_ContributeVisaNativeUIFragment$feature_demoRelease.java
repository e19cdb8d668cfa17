/*
 * Declares a Dagger module whose single role is to register a subcomponent for injecting the visa
 * package's VisaNativeUIFragment; its nested Factory builds an AndroidInjector per fragment
 * instance, scoped by VisaNativeUIScope.
 */
package com.garsatia.feature.di.modules;

import com.garsatia.feature.di.annotations.VisaNativeUIScope;
import com.garsatia.feature.presentation.visa.VisaNativeUIFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = FragmentModule_ContributeVisaNativeUIFragment$feature_demoRelease.VisaNativeUIFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeVisaNativeUIFragment$feature_demoRelease {
  @Subcomponent
  @VisaNativeUIScope
  public interface VisaNativeUIFragmentSubcomponent extends AndroidInjector<VisaNativeUIFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VisaNativeUIFragment> {
    }
  }
}
