/*
 * Builds the service dependencies on demand: each call to getDependencies or invoke creates a new
 * BlockDependencyHolder around a DependencyFactory for the stored context and casts its
 * dependencies.
 */
package com.garsatia.threeds2service

import android.content.Context
import com.garsatia.threeds2service.di.ThreeDS2ServiceDependencies

class DependenciesProvider(private val context: Context) : () -> ThreeDS2ServiceDependencies {


    fun getDependencies(): ThreeDS2ServiceDependencies{
        return BlockDependencyHolder(
            DependencyFactory(context)
        ).dependencies as ThreeDS2ServiceDependencies
    }

    override fun invoke(): ThreeDS2ServiceDependencies {
        return getDependencies()
    }
}
