/*
 * Open Parcelable base that carries nullable text and a visibility flag, true by default.
 */
package com.garsatia.core.transaction.model.listitems

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class InfoItem(
    open var info: String? = "",
    var visibility: Boolean = true
) : Parcelable
