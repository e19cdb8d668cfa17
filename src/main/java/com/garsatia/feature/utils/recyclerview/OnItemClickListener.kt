/*
 * Click callback that receives the clicked holder, or null.
 */
package com.garsatia.feature.utils.recyclerview

internal fun interface OnItemClickListener<T, TVH : NewItemViewHolder<T>> {

    fun onItemClick(item: TVH?)

}
