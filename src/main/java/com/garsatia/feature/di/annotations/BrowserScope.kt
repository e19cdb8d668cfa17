/*
 * Defines a runtime-retained Dagger scope: one instance per binding per scoped component.
 */
package com.garsatia.feature.di.annotations

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class BrowserScope
