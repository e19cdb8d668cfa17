/*
 * Parcelable implementation of the SDK's Warning interface, mapping its ID, message and severity
 * getters onto its own fields.
 */
package com.garsatia.core.deviceinfo

import android.os.Parcelable
import com.ul.emvco3ds.sdk.spec.Warning
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class WarningMessage(
    val warningId: String? = "",
    val warningMessage: String? = "",
    val warningSeverity: Warning.Severity? = Warning.Severity.LOW
) : Warning, Parcelable {
    override val ID: String? get() = warningId
    override val message: String? get() = warningMessage
    override val severity: Warning.Severity? get() = warningSeverity
}
