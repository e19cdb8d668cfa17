package com.garsatia.threeDS2.main.common.utils.connectivity

/**
 * Each call checks once, and nothing here watches for later changes.
 */
interface ConnectivityManagerContract {

    /**
     * True when the active network can reach the internet.
     */
    fun isConnected(): Boolean
}
