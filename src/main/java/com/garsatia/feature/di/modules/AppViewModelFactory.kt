/*
 * Creates view models from Dagger's multibound map of classes to providers, so the
 * ViewModelProvider machinery can build injected view models by class.
 */
package com.garsatia.feature.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Assist the Viewmodels with dependencies providers
 */
@Reusable
internal class AppViewModelFactory @Inject constructor(
    private val viewModelProviders: Map<Class<out ViewModel?>, Provider<ViewModel?>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match comes first, so requesting ChallengeViewModel uses the provider bound
        // under that key.
        var viewModelProvider = viewModelProviders[modelClass]
        if (viewModelProvider == null) {
            // Fall back to the first registered class the requested one is assignable from
            for ((key, value) in viewModelProviders) {
                if (modelClass.isAssignableFrom(key)) {
                    viewModelProvider = value
                    break
                }
            }
        }
        // Reached only when no key equals the class and none is assignable to it.
        if (viewModelProvider == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        // The cast is unchecked, so the result depends on each view model being bound under its
        // own class; any exception from the provider is wrapped in a RuntimeException.
        return try {
            viewModelProvider.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
