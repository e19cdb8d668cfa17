/*
 * A RecyclerView adapter that shows parcelable items as header and item cards, building holders
 * through a CardFactory and choosing between them with a CardIdentifier. Count and binding read
 * the adapter's own items field, so callers replace that list through insertItems, removeItems or
 * flushList, each of which sends a change notification. Holders are bound on bind and again on
 * attach, and unbound on detach and on recycling. The click listener and identifier should be set
 * before holders are created or view types are asked for, because both are read only at those
 * moments.
 */
package com.garsatia.feature.utils.recyclerview.expandablerecyclerview

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garsatia.feature.utils.recyclerview.NewItemViewHolder
import com.garsatia.feature.utils.recyclerview.OnItemClickListener
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import kotlinx.coroutines.flow.SharedFlow

@SuppressLint("NotifyDataSetChanged")
internal class ExpandableListAdapter<T : Parcelable, TVH : NewItemViewHolder<T>> constructor(
    private val cardFactory: CardFactory<T, TVH>,
    private val viewModeController: SharedFlow<Extensions.ThemeMode>?,
    var items: List<T>,
    val logger: LogWrapperContract
) : ListAdapter<T, TVH>(object :
    DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        // Compare by reference only
        return oldItem === newItem
    }
}) {

    @Keep
    companion object {
        private const val TAG = "ExpandableListAdapter"
    }

    // Passed to header holders only when they are created, so setting it later does not reach
    // holders that already exist.
    private var itemClickListener: OnItemClickListener<T, TVH>? = null
    private var cardIdentifier: CardIdentifier? = null

    /*
        Create view holder from the card factory; view type 1 is a header
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TVH {
        // Header holders get the click listener and a reference to themselves, while item holders
        // get neither, so only headers get click handling from this adapter.
        return if (viewType == 1) {
            logger.d(TAG, "inserting an Header into the info zone")
            cardFactory.getHeader(parent.context, parent).apply {
                setLogger(logger)
                setOnItemClickListener(itemClickListener)
                setItemViewHolder(this)
                consumeViewModeController(viewModeController)
            }
        } else {
            logger.d(TAG, "inserting an Info into the info zone")
            cardFactory.getItem(parent.context, parent).apply {
                setLogger(logger)
                consumeViewModeController(viewModeController)
            }
        }
    }

    /*
        Retrieve how many items are in list
    */
    override fun getItemCount(): Int {
        return items.size
    }

    /*
        Bind card elements to view holder
    */
    override fun onBindViewHolder(holder: TVH, position: Int) {
        logger.d(TAG, "Binding an item at position $position, item = ${items[position]}")
        holder.setItem(items[position])
        holder.bindCardElements()
    }

    /**
     * Bound state is also cleared on detach, so a holder attached again without a rebind is bound
     * again here.
     */
    override fun onViewAttachedToWindow(holder: TVH) {
        super.onViewAttachedToWindow(holder)
        holder.bindCardElements()
    }

    override fun onViewRecycled(holder: TVH) {
        // Clears the holder's bound state before it goes back to the pool for reuse.
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: TVH) {
        holder.unbind()
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemViewType(position: Int): Int {
        // With no identifier set, every position is treated as a header, type 1.
        return cardIdentifier?.identifyItem(position) ?: 1
    }

    internal fun setOnItemClickListener(itemClickListener: OnItemClickListener<T, TVH>) {
        this.itemClickListener = itemClickListener
    }

    internal fun setCardIdentifier(cardIdentifier: CardIdentifier) {
        this.cardIdentifier = cardIdentifier
    }

    fun insertItems(position: Int, items: List<T>) {
        this.items = items
        // The count passed is always 1, so the new list is expected to hold exactly one more item,
        // at position.
        notifyItemRangeInserted(position, 1)
    }

    fun removeItems(position: Int, items: List<T>) {
        this.items = items
        // As with insertion, exactly one row is reported gone at position.
        notifyItemRangeRemoved(position, 1)
    }

    fun flushList(items: List<T>) {
        this.items = items
        // Replaces everything and redraws every row, which is why NotifyDataSetChanged is
        // suppressed on the class.
        notifyDataSetChanged()
    }
}
