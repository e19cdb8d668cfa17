/*
 * Serializable holder for the ACS and SDK ephemeral public keys plus the ACS URL.
 */
package com.garsatia.core.transaction.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional when
 * decoding.
 */
@Serializable
data class AcsSignedContentPayload(
  var acsEphemPubKey: EphemeralKey? = null,
  var sdkEphemPubKey: EphemeralKey? = null,
  var acsURL: String? = ""
)
