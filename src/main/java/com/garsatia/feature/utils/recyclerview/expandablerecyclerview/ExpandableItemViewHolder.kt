/*
 * Wraps an item view and passes expansion state through to it when that view implements
 * ExpandableItemView.
 */
package com.garsatia.feature.utils.recyclerview.expandablerecyclerview

import android.view.View
import androidx.annotation.Keep
import com.garsatia.feature.utils.recyclerview.ItemViewHolder

internal class ExpandableItemViewHolder<T> constructor(itemView: View) :
    ItemViewHolder<T>(itemView) {

    @Keep
    companion object {
        /**
         * Sealed, so a when over it has only these two cases.
         */
        sealed class ExpansionState {
            data object Collapsed : ExpansionState()
            data object Expanded : ExpansionState()
        }
    }

    /**
     * Reads fall back to Collapsed and writes are dropped when the item view is not an
     * ExpandableItemView.
     */
    var expansionState: ExpansionState
        get() =
            (itemView as? ExpandableItemView<*>)?.getExpansionState() ?: ExpansionState.Collapsed

        set(expansionState) { (itemView as? ExpandableItemView<*>)?.setExpansionState(expansionState) }
}
