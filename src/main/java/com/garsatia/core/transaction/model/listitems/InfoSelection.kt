/*
 * InfoItem subclass that pairs its text with a non-null selection string, empty by default.
 */
package com.garsatia.core.transaction.model.listitems

import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoSelection(
    override var info: String? = "",
    var selection: String = ""
) : InfoItem(info)
