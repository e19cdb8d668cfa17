/*
 * Declares a Dagger module that only registers a subcomponent for injecting HTMLUIFragment; the
 * nested Factory creates an AndroidInjector for each fragment instance under HTMLUIScope.
 */
package com.garsatia.feature.di.modules;

import com.garsatia.feature.di.annotations.HTMLUIScope;
import com.garsatia.feature.presentation.HTMLUIFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = FragmentModule_ContributeHTMLUIFragment$feature_demoRelease.HTMLUIFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeHTMLUIFragment$feature_demoRelease {
  @Subcomponent
  @HTMLUIScope
  public interface HTMLUIFragmentSubcomponent extends AndroidInjector<HTMLUIFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HTMLUIFragment> {
    }
  }
}
