package com.garsatia.threeDS2.main.common.utils.locations

import android.location.Location

/**
 * Interface for implementation of Locations, This interface contract function can be invoked from a suspendable
 * context to allow for execution in a co-routine environment, it ensures that a Location
 * is returned from the callback by safely resuming the co-routine, and eventually failing safely
 */
interface LocationsContract {

    /**
     * Allow for free form return of devices last location, allows executing within a co-routine
     */
    suspend fun getLastLocation(): Location?
}
