/*
 * Provides an activity base class whose subclasses get view models built by the injected factory
 * and dispatch Android injection to their children.
 */
package com.garsatia.feature.compose

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Base activity for Dagger-injected activities that obtain view models from the injected factory.
 */
abstract class ViewModelActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun androidInjector(): AndroidInjector<Any>? = androidInjector

    /**
     * Lazy and activity-scoped: the factory lambda runs on first access, so viewModelFactory must
     * be injected by then, or the lateinit read throws.
     */
    inline fun <reified VM : ViewModel> injectViewModels(): Lazy<VM> = viewModels { viewModelFactory }

}
