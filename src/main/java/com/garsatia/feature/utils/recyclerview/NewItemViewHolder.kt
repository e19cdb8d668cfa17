/*
 * Base holder type that the adapter and factory are typed against. It declares the item, binding,
 * unbinding, click, theme and logging calls that a holder must answer, and ItemViewHolder forwards
 * each of them to its view.
 */
package com.garsatia.feature.utils.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import kotlinx.coroutines.flow.SharedFlow

internal abstract class NewItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView){

    abstract fun setItem(item: T)

    abstract fun getItemView(): View

    /**
     * The adapter passes the holder itself here right after each bind.
     */
    abstract fun setItemViewHolder(item: NewItemViewHolder<T>)

    abstract fun bindView()

    abstract fun <TVH : NewItemViewHolder<T>> setOnItemClickListener(itemClickListener: OnItemClickListener<T, TVH>?)

    abstract fun bindCardElements()

    abstract fun unbind()

    abstract fun consumeViewModeController(viewModeController: SharedFlow<Extensions.ThemeMode>?)

    abstract fun setLogger(logger: LogWrapperContract)

}
