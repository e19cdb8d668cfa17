package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Event that module wants to report, when a transaction is created.
 * @param platformDescription describes the platform; not serialized
 * @param threeDsServerTransactionId 3DS server transaction id
 * @param acsRefNumber ACS Reference number
 * @param acsUrl ACS URL
 * @param appVersion version of the app, serialized as "appVer"
 * @param libVersion version of the library, serialized as "libVer"
 * @param sdkAppId SDK instance ID
 * @param eventMetadata metadata of the event, defaults to the create transaction event
 */
@Serializable
@Parcelize
data class CreateTransactionCalled(
  @Transient val platformDescription: String = "",
  override var threeDsServerTransactionId: String = "",
  override var acsRefNumber: String = "",
  override var acsUrl: String = "",
  @SerialName("appVer") override var appVersion: String = "",
  @SerialName("libVer") override var libVersion: String = "",
  override var sdkAppId: String = "",
  val eventMetadata: EventMetadata? = EventMetadata(
    201,
    "CreateTransactionCalled",
    "Create transaction called",
    platformDescription
  )
) : MobileEvent(), Parcelable
