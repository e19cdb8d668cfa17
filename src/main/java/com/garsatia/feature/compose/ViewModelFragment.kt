/*
 * Supplies a fragment base class that injects itself on attach and shares view models with its
 * host activity. Injection in onAttach fills viewModelFactory and androidInjector before
 * injectViewModels can first be read.
 */
package com.garsatia.feature.compose

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base fragment for Dagger-injected fragments that obtain activity-scoped view models
 * from the injected factory.
 */
open class ViewModelFragment : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    // Host context, held only while the fragment is attached
    private var context: Context? = null

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the injected fields are set before the base-class attach
        // logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        this.context = context
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to the detached host.
        context = null
        super.onDetach()
    }

    override fun androidInjector(): AndroidInjector<Any>? = androidInjector

    /**
     * Uses the activity's ViewModelStore, so fragments of one activity share one instance per
     * type; requireActivity throws IllegalStateException if the value is first read while
     * detached.
     */
    inline fun <reified VM : ViewModel> injectViewModels(): Lazy<VM> {
        return createViewModelLazy(
            VM::class,
            storeProducer = { requireActivity().viewModelStore },
            extrasProducer = { requireActivity().defaultViewModelCreationExtras },
            factoryProducer = { viewModelFactory }
        )
    }
}
