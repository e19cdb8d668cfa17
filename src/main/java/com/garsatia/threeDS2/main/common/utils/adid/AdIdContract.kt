package com.garsatia.threeDS2.main.common.utils.adid

/**
 * Callers get null rather than an exception when no id is available.
 */
interface AdIdContract {

    /**
     * The device's advertising id, or null when Google Play services cannot give one.
     */
    suspend fun getAdvertisingId(): String?
}
