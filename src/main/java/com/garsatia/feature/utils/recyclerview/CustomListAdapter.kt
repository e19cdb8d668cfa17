/*
 * RecyclerView adapter that draws cards from its own ArrayList rather than from a submitted list.
 * The factory builds each holder, which gets the logger, click listener and theme flow once at
 * creation. On every bind and reattach the holder gets its item and binds. The count and lookups
 * read the backing list, which flushList and updateItems change.
 */
package com.garsatia.feature.utils.recyclerview

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import kotlinx.coroutines.flow.SharedFlow

internal class CustomListAdapter<T : Parcelable,TVH : NewItemViewHolder<T>>(
    private val cardFactory: CardFactory<T,TVH>,
    private val viewModeController: SharedFlow<Extensions.ThemeMode>?,
    private var items: ArrayList<T>,
    private val logger : LogWrapperContract
) : ListAdapter<T, TVH>(object : DiffUtil.ItemCallback<T>() {
    /**
     * Compares by identity, not equality, so two equal but distinct instances count as different
     * items.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        logger.d("CustomListAdapter", "Are items the same: ${oldItem === newItem}")
        return oldItem === newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        logger.d("CustomListAdapter", "Are contents the same: ${oldItem == newItem}")
        return oldItem == newItem
    }

}) {

    private var itemClickListener: OnItemClickListener<T,TVH>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TVH {
        logger.d("CustomListAdapter","Create a Selection item parent=$parent")
        // The listener is read here, at creation, so holders made before setOnItemClickListener
        // keep the earlier value, which may be null.
        return cardFactory[parent.context,parent].apply {
            setLogger(logger)
            setOnItemClickListener(itemClickListener)
            consumeViewModeController(viewModeController)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TVH, position: Int) {
        logger.d("CustomListAdapter","onBindViewHolder called with item: ${items[position]}, position = $position, holder= $holder")
        // The item is set before bindCardElements so the card draws the new data, and then the
        // holder is passed a reference to itself.
        items[position].let {
            holder.setItem(it)
            holder.bindCardElements()
            holder.setItemViewHolder(holder)
        }
    }

    // Unbind runs on both recycle and detach, so it can run twice for one holder; a holder
    // attached again without a new bind is bound again here.
    override fun onViewAttachedToWindow(holder: TVH) {
        super.onViewAttachedToWindow(holder)
        holder.bindCardElements()
    }

    override fun onViewRecycled(holder: TVH) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: TVH) {
        holder.unbind()
        super.onViewDetachedFromWindow(holder)
    }

    internal fun setOnItemClickListener(itemClickListener: OnItemClickListener<T, TVH>) {
        logger.d("CustomListAdapter","item clickListener = $itemClickListener")
        this.itemClickListener = itemClickListener
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun flushList(newList: ArrayList<T>){
        logger.d("CustomListAdapter","newList = $newList")
        // The reference is swapped, not copied, so later edits the caller makes to newList reach
        // the adapter; notifyDataSetChanged rebinds every visible row.
        items = newList
        notifyDataSetChanged()
    }

    // Returns null and changes nothing when item is null, and a position outside the list throws
    // from ArrayList.set. Only the stored entry changes; nothing is notified.
    internal fun updateItems(position: Int, item: T?): Unit? = item?.let {
        logger.d("CustomListAdapter","updateItems item = $it")
        items[position] = it
    }

    internal fun getListItem(position: Int): T? {
        // Positions at or past the end give null: position 3 in a three-item list returns null.
        return if (position < items.size)
            items[position]
        else null
    }

    // Returns the live backing list itself, so changes made through it reach the adapter.
    internal val snapShot get() = items

}
