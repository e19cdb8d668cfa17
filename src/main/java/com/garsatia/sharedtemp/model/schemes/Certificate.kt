/*
 * Holds a version number and certificate-related string fields as one mutable record that both
 * kotlinx.serialization and Android parcels can carry.
 */
package com.garsatia.sharedtemp.model.schemes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments and filled in later;
 * Parcelize writes exactly these constructor properties to the parcel.
 */
@Serializable
@Parcelize
class Certificate(
    var certificateVersion: Long? = -1L,
    var caCertificate: String? = null,
    var caCertificateNotBefore: String? = null,
    var caCertificateNotAfter: String? = null,
    var certificate: String? = "",
    var certificateNotBefore: String? = null,
    var certificateNotAfter: String? = null,
    var privateKeyCiphertext: String? = null
) : Parcelable
