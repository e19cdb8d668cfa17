/*
 * An item view that can also store and report whether it is expanded or collapsed, using the
 * holder's ExpansionState values.
 */
package com.garsatia.feature.utils.recyclerview.expandablerecyclerview

import com.garsatia.feature.utils.recyclerview.ItemView

internal interface ExpandableItemView<T> : ItemView<T> {

    fun setExpansionState(expansionState: ExpandableItemViewHolder.Companion.ExpansionState)
    fun getExpansionState(): ExpandableItemViewHolder.Companion.ExpansionState

}
