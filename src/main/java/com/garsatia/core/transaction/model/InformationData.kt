/*
 * Groups two optional label-text pairs; @Parcelize generates the Parcelable code so instances can
 * pass through Android Bundles.
 */
package com.garsatia.core.transaction.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InformationData(
    var expandInfoText: String? = null,
    var expandInfoLabel: String? = null,
    var whyInfoLabel: String? = null,
    var whyInfoText: String? = null
) : Parcelable
