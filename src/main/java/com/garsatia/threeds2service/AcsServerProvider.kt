/*
 * Each call builds a fresh AcsDependencyFactory and NativeBlockDependencyHolder, then casts the
 * holder's dependencies, throwing ClassCastException if they are not MockAcsServerDependencies.
 */
package com.garsatia.threeds2service

import android.content.Context
import com.garsatia.mockacsserver.MockAcsServerDependencies

internal class AcsServerProvider (val context: Context): () -> MockAcsServerDependencies {
    override fun invoke():MockAcsServerDependencies {

        return NativeBlockDependencyHolder( AcsDependencyFactory(context)).dependencies as MockAcsServerDependencies
    }

}
