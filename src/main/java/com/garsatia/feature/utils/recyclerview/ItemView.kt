/*
 * Contract for a card view, so that a holder can give it its item, click listener, theme flow and
 * logger and tell it when to bind or unbind.
 */
package com.garsatia.feature.utils.recyclerview

import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import kotlinx.coroutines.flow.SharedFlow

internal interface ItemView<T> {

    var item: T?

    fun <TVH : NewItemViewHolder<T>> setItemViewHolder(viewHolder: TVH)

    fun bindView()

    fun <TVH : NewItemViewHolder<T>> setOnItemClickListener(itemClickListener: OnItemClickListener<T, TVH>?)

    fun bindCardElements()

    fun unbind()

    fun consumeViewModeController(viewModeController: SharedFlow<Extensions.ThemeMode>?)

    /**
     * The default does nothing, so an implementing view may ignore the logger.
     */
    fun setLogger(logger : LogWrapperContract){}

}
