package com.garsatia.threeDS2.main.common.utils.applicationProvider

import android.app.Application

class ApplicationProviderImpl(private val application: Application) : ApplicationProvider {
    override fun getApplicationContext(): Application = application
}
