/*
 * Supplies the device's last known location to coroutine callers by turning the fused location
 * provider's Task callbacks into a suspending call. getLastLocation first checks that the Play
 * services location class can be loaded, then requests lastLocation through the application
 * context. It resumes the continuation from whichever success, cancel or failure listener fires.
 * Any exception thrown while setting this up also resumes with null, so callers get null rather
 * than an exception.
 */
package com.garsatia.threeDS2.main.common.utils.locations

import android.annotation.SuppressLint
import android.location.Location
import androidx.annotation.Keep
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Android implementation of [LocationsContract], uses the fused location provider to get the
 * device location.
 */
class LocationManager @Inject constructor(
    private val appProvider: ApplicationProvider,
    private val logger: LogWrapperContract,
) : LocationsContract {

    @Keep
    companion object {
        @JvmStatic
        private val TAG = LocationManager::class.java.canonicalName ?: LocationManager::class.java.simpleName
    }

    /**
     * Suspends until the fused location provider reports the last known location, resuming with
     * null when it is cancelled, fails or is not available.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation(): Location? = suspendCancellableCoroutine { continuation ->
        if (continuation.isActive) {
            try {
                // Passing false for initialize only checks that the class is present without
                // running its static setup; if it is absent, ClassNotFoundException is caught
                // below and the call resumes with null.
                Class.forName(
                    "com.google.android.gms.location.LocationServices",
                    false,
                    LocationManager::class.java.classLoader
                )
                val lastLocation: Task<Location> =
                    LocationServices.getFusedLocationProviderClient(
                        appProvider.getApplicationContext()
                    ).lastLocation

                // The provider can report success with a null location when none is cached, and
                // that null is passed through unchanged.
                val callback: (location: Location?) -> Unit = { location ->
                    logger.d(TAG, "Location")
                    continuation.resume(location)
                }

                lastLocation.addOnSuccessListener(callback)
                lastLocation.addOnCanceledListener {
                    logger.d(TAG, "Cancel location listener")
                    continuation.resume(null)
                }
                lastLocation.addOnFailureListener {
                    logger.d(TAG, "Failed to access location")
                    continuation.resume(null)
                }

            } catch (e : Exception ) {
                logger.d(TAG, "An error occorred while fetching location: $e")
                // Resuming here keeps the coroutine from hanging when no listener was ever
                // attached.
                continuation.resume(null)
            }
        }
    }
}
