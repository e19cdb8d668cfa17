/*
 * Tells whether the device's active network declares internet access, and answers false whenever
 * that cannot be read.
 */
package com.garsatia.threeDS2.main.common.utils.connectivity

import android.content.Context
import android.net.NetworkCapabilities
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject

class ConnectivityManager @Inject constructor(
    private val applicationProvider: ApplicationProvider,
    private val logger: LogWrapperContract
) : ConnectivityManagerContract {

    override fun isConnected(): Boolean {
        val manager = applicationProvider.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
        // Reading network state can throw SecurityException, for example when ACCESS_NETWORK_STATE
        // is not granted; that is logged and treated as no network.
        val capabilities = try {
            manager?.getNetworkCapabilities(manager.activeNetwork)
        } catch (e: SecurityException) {
            logger.d(TAG, "network state not readable: ${e.message}")
            null
        }
        // A null at any step, from a missing service to no active network, gives false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    private companion object {
        val TAG: String = ConnectivityManager::class.java.simpleName
    }
}
