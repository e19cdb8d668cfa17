/*
 * Declares a Dagger module that registers a subcomponent for injecting the visa package's
 * VisaHTMLUIFragment; the nested Factory creates an AndroidInjector for each fragment instance
 * under VisaHTMLUIScope.
 */
package com.garsatia.feature.di.modules;

import com.garsatia.feature.di.annotations.VisaHTMLUIScope;
import com.garsatia.feature.presentation.visa.VisaHTMLUIFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = FragmentModule_ContributeVisaHTMLUIFragment$feature_demoRelease.VisaHTMLUIFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeVisaHTMLUIFragment$feature_demoRelease {
  @Subcomponent
  @VisaHTMLUIScope
  public interface VisaHTMLUIFragmentSubcomponent extends AndroidInjector<VisaHTMLUIFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VisaHTMLUIFragment> {
    }
  }
}
