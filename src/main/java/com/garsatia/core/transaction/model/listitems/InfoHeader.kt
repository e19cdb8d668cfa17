/*
 * Parcelable InfoItem that adds a nullable expanded flag, false by default, and a visible index.
 */
package com.garsatia.core.transaction.model.listitems

import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoHeader(
    var expanded: Boolean? = false,
    var visibleIndex: Int? = null,
    override var info: String? = ""
) : InfoItem(info)
