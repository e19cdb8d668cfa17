/*
 * Runtime-retained Dagger scope that FragmentModule puts on the HTMLUIFragment injector
 * subcomponent.
 */
package com.garsatia.feature.di.annotations

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class HTMLUIScope
