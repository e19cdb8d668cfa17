/*
 * Dagger map key holding a ViewModel class, placed on binding functions so each view model enters
 * the map that AppViewModelFactory looks up by class.
 */
package com.garsatia.feature.di.annotations

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@MapKey
@Target(
    AnnotationTarget.FUNCTION
)
@Retention(
    AnnotationRetention.RUNTIME
)
internal annotation class ViewModelKey(val value: KClass<out ViewModel>)
