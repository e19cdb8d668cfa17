/*
 * Holder that forwards every call to its view, cast to ItemView, so the card view keeps the item
 * and does the drawing. Most methods first check the view's type and do nothing when it is not an
 * ItemView.
 */
package com.garsatia.feature.utils.recyclerview

import android.view.View
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import kotlinx.coroutines.flow.SharedFlow

@Suppress("UNCHECKED_CAST")
internal open class ItemViewHolder<T>(view : View) : NewItemViewHolder<T>(view) {

    /**
     * This is the same object as itemView, so the checks on itemView and on contentView test the
     * same view.
     */
    val contentView: View = view

    /**
     * The holder keeps no copy of the item; the item is stored only on the view.
     */
    override fun setItem(item: T) {
        if (itemView is ItemView<*>) {
            (contentView as ItemView<T>).item = item
        }
    }

    override fun getItemView(): View {
        return contentView
    }

    override fun unbind() {
        if (itemView is ItemView<*>) {
            (contentView as ItemView<T>).unbind()
        }
    }

    override fun bindView() {
        if (itemView is ItemView<*>) {
            (contentView as ItemView<T>).bindView()
        }
    }

    override fun <TVH : NewItemViewHolder<T>> setOnItemClickListener(itemClickListener: OnItemClickListener<T, TVH>?) {
        if (contentView is ItemView<*>) {
            (contentView as ItemView<T>).setOnItemClickListener(itemClickListener)
        }
    }

    override fun bindCardElements() {
        if (contentView is ItemView<*>) {
            (contentView as ItemView<T>).bindCardElements()
        }
    }

    /**
     * Called once per holder, from the adapter's onCreateViewHolder.
     */
    override fun consumeViewModeController(viewModeController: SharedFlow<Extensions.ThemeMode>?) {
        (contentView as ItemView<T>).consumeViewModeController(viewModeController)
    }

    override fun setItemViewHolder(item: NewItemViewHolder<T>) {
        if (contentView is ItemView<*>) {
            (contentView as ItemView<T>).setItemViewHolder(item)
        }
    }

    override fun setLogger(logger: LogWrapperContract) {
        (contentView as ItemView<T>).setLogger(logger)
    }


}
