package com.garsatia.threeDS2.main.common.utils.adid

import android.content.Context
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the advertising id through Google Play services' AdvertisingIdClient when the host app
 * ships it; the SDK does not depend on that library, so it is looked up by name.
 */
class AdIDManager @Inject constructor(
    private val logger: LogWrapperContract,
    private val applicationProvider: ApplicationProvider
) : AdIdContract {

    /**
     * IO dispatcher, because getAdvertisingIdInfo blocks and refuses to run on the main thread.
     */
    override suspend fun getAdvertisingId(): String? = withContext(Dispatchers.IO) {
        try {
            // Without Play services this throws ClassNotFoundException, which is logged and turned
            // into null.
            val client = Class.forName(ADVERTISING_ID_CLIENT, true, AdIDManager::class.java.classLoader)
            // invoke(null) is used because getAdvertisingIdInfo is a static method.
            val info = client.getMethod("getAdvertisingIdInfo", Context::class.java)
                .invoke(null, applicationProvider.getApplicationContext())
            info?.javaClass?.getMethod("getId")?.invoke(info) as? String
        } catch (e: Exception) {
            logger.d(TAG, "advertising id not available: $e")
            null
        } catch (e: LinkageError) {
            logger.d(TAG, "advertising id not available: $e")
            null
        }
    }

    private companion object {
        val TAG: String = AdIDManager::class.java.simpleName
        const val ADVERTISING_ID_CLIENT = "com.google.android.gms.ads.identifier.AdvertisingIdClient"
    }
}
