/*
 * Builds and drives the expandable information list in the fragment's RecyclerView. invoke posts
 * populateInformationList to the UI thread, which attaches a new vertical layout manager and an
 * ExpandableListAdapter holding only the visible items, then wires clicks to
 * onInformationItemClick and view types to resolveItemViewType. Both callbacks use
 * fragment.informationList as shared state: a click flips the visibility and expanded flags there,
 * then tells the adapter to insert or remove the row below the clicked header.
 */
package com.garsatia.feature.presentation

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsatia.core.transaction.model.listitems.InfoHeader
import com.garsatia.feature.databinding.GarsatiaLayoutFragmentNativeBinding
import com.garsatia.feature.utils.recyclerview.NewItemViewHolder
import com.garsatia.feature.utils.recyclerview.expandablerecyclerview.ExpandableItemViewHolder
import com.garsatia.feature.utils.recyclerview.expandablerecyclerview.ExpandableListAdapter
import com.garsatia.threeDS2.main.common.utils.Extensions
import kotlinx.coroutines.CoroutineScope

internal class InformationListPopulator(
    private val fragment: NativeUIFragment,
    private val list: ArrayList<InfoHeader>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The binding is read on the calling coroutine's thread, and only the view work is posted
        // to the UI thread; nothing runs if the fragment has no activity.
        val binding = fragment.binding
        fragment.activity?.runOnUiThread { populateInformationList(binding, fragment, list) }
    }

    companion object {
        fun onInformationItemClick(
            fragment: NativeUIFragment,
            expandableListAdapter: ExpandableListAdapter<Parcelable, NewItemViewHolder<Parcelable>>,
            itemViewHolder: NewItemViewHolder<Parcelable>?
        ) {
            if (itemViewHolder is ExpandableItemViewHolder<*>) {
                val absoluteAdapterPosition = itemViewHolder.absoluteAdapterPosition
                val indexOfVisibleIndex =
                    fragment.informationList?.let { with(fragment) { it.indexOfVisibleIndex(absoluteAdapterPosition) } }
                // realIndex is the header's position in the full list, and its detail row is taken
                // to sit right after it at realIndex + 1, so every header must be followed by its
                // detail row.
                val realIndex = with(Extensions) { indexOfVisibleIndex.orZero() }
                if (itemViewHolder.expansionState == ExpandableItemViewHolder.Companion.ExpansionState.Collapsed) {
                    fragment.informationList?.let { list ->
                        list[realIndex + 1].visibility = true
                        list[realIndex].expanded = true
                        with(fragment) { list.shiftVisibleIndexUp(absoluteAdapterPosition) }
                    }
                    itemViewHolder.expansionState = ExpandableItemViewHolder.Companion.ExpansionState.Expanded
                    expandableListAdapter.insertItems(absoluteAdapterPosition + 1,
                        with(fragment) { fragment.informationList.filterVisibleItems() } ?: emptyList()
                    )
                } else {
                    fragment.informationList?.let { list ->
                        list[realIndex + 1].visibility = false
                        list[realIndex].expanded = false
                        with(fragment) { list.shiftVisibleIndexDown(absoluteAdapterPosition) }
                    }
                    itemViewHolder.expansionState = ExpandableItemViewHolder.Companion.ExpansionState.Collapsed
                    expandableListAdapter.removeItems(absoluteAdapterPosition + 1,
                        with(fragment) { fragment.informationList.filterVisibleItems() } ?: emptyList()
                    )
                }
            }
        }

        // Headers carry an expansion state and use view type 1, detail rows use 2
        fun resolveItemViewType(fragment: NativeUIFragment, position: Int): Int {
            fragment.informationList?.let { informationList ->
                val newList = with(fragment) { informationList.filterVisibleItems() }
                // A missing list, or a position past the end of the visible list, yields 2; for
                // example, position 3 with two visible rows is treated as a detail row.
                return if (newList != null && position < newList.size &&
                    newList[position].expanded != null) {
                    1
                } else 2
            }
            return 2
        }

        fun populateInformationList(
            binding: GarsatiaLayoutFragmentNativeBinding,
            fragment: NativeUIFragment,
            list: ArrayList<InfoHeader>
        ) {
            with (binding.informationZone) {
                // Both are cleared before the new ones are set, so each call replaces the previous
                // layout manager and adapter instead of reusing them.
                layoutManager = null
                adapter = null
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                    reverseLayout = false
                }
                val expandableListAdapter = ExpandableListAdapter(
                    cardFactory = InformationCardFactory(fragment),
                    viewModeController = fragment.viewModeController,
                    items = with(fragment) { list.filterVisibleItems() } ?: emptyList(),
                    logger = fragment.logger
                )

                // Clicks and view types read fragment.informationList when they run, not the list
                // passed here, so they follow the changes made by earlier clicks.
                expandableListAdapter.setOnItemClickListener {
                        itemViewHolder -> onInformationItemClick(fragment, expandableListAdapter, itemViewHolder)
                }
                expandableListAdapter.setCardIdentifier {
                    position -> resolveItemViewType(fragment, position)
                }
                adapter = expandableListAdapter
            }
        }
    }
}
