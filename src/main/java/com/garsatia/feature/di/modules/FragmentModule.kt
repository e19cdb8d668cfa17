/*
 * Makes Dagger generate an injector subcomponent for each of the four UI fragments, each under its
 * own scope, so they can be injected through the AndroidInjectionModule that FeatureComponent
 * includes. Because a new subcomponent is built for each injected fragment, bindings under these
 * scopes are shared within one fragment instance, not across fragments.
 */
package com.garsatia.feature.di.modules

import com.garsatia.feature.di.annotations.HTMLUIScope
import com.garsatia.feature.di.annotations.NativeUIScope
import com.garsatia.feature.di.annotations.VisaHTMLUIScope
import com.garsatia.feature.di.annotations.VisaNativeUIScope
import com.garsatia.feature.presentation.HTMLUIFragment
import com.garsatia.feature.presentation.NativeUIFragment
import com.garsatia.feature.presentation.visa.VisaHTMLUIFragment
import com.garsatia.feature.presentation.visa.VisaNativeUIFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class FragmentModule {
    /**
     * Empty parentheses are the same as none: the subcomponent adds no extra modules.
     */
    @HTMLUIScope
    @ContributesAndroidInjector()
    internal abstract fun contributeHTMLUIFragment(): HTMLUIFragment

    @NativeUIScope
    @ContributesAndroidInjector
    internal abstract fun contributeNativeUIFragment(): NativeUIFragment

    @VisaNativeUIScope
    @ContributesAndroidInjector
    internal abstract fun contributeVisaNativeUIFragment(): VisaNativeUIFragment

    @VisaHTMLUIScope
    @ContributesAndroidInjector
    internal abstract fun contributeVisaHTMLUIFragment(): VisaHTMLUIFragment
}
