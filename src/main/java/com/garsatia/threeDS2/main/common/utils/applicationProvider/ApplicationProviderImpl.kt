/*
 * Hands back the Application it was built with, unchanged, on every call.
 */
package com.garsatia.threeDS2.main.common.utils.applicationProvider

import android.app.Application

class ApplicationProviderImpl(private val context: Application) : ApplicationProvider {
    override fun getApplicationContext(): Application = context
}
