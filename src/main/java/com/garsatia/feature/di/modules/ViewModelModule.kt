/*
 * Binds AppViewModelFactory as the ViewModelProvider.Factory and adds ChallengeViewModel to the
 * class-keyed map that the factory reads.
 */
package com.garsatia.feature.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garsatia.feature.di.annotations.ViewModelKey
import com.garsatia.feature.presentation.ChallengeViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelModule {
    @Binds
    internal abstract fun bindViewModelFactory(factory: AppViewModelFactory): ViewModelProvider.Factory

    /**
     * Any new view model needs a binding like this one, or the factory throws for its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChallengeViewModel::class)
    internal abstract fun bindChallengeViewModel(challengeViewModel: ChallengeViewModel): ViewModel
}
