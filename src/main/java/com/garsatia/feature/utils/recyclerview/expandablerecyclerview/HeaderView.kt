/*
 * A FrameLayout used as the header card of the expandable list. It inflates a header layout, shows
 * the InfoHeader text and an expanded or collapsed icon, and forwards clicks to a listener
 * together with its view holder. Expansion state lives on the bound item's expanded flag rather
 * than in the view, so it travels with the item when holders are reused. Creation goes through
 * create, which calls the secondary constructor to inflate the layout and hook up the click, then
 * sets list layout params. unbind drops the binding and the customization objects, and
 * bindCardElements takes the binding again from the first child before setting text and icon.
 */
package com.garsatia.feature.utils.recyclerview.expandablerecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.util.CoilUtils
import com.garsatia.core.transaction.model.listitems.InfoHeader
import com.garsatia.feature.databinding.GarsatiaLayoutInfoHeaderItemBinding
import com.garsatia.feature.presentation.customization.LayoutCustomization
import com.garsatia.feature.utils.recyclerview.NewItemViewHolder
import com.garsatia.feature.utils.recyclerview.OnItemClickListener
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.Extensions.orUnit
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeds2service.R
import com.ul.emvco3ds.sdk.spec.UiCustomization
import kotlinx.coroutines.flow.SharedFlow

internal class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ExpandableItemView<InfoHeader> {

    private var binding: GarsatiaLayoutInfoHeaderItemBinding? = null
    /**
     * Holds the expanded flag that getExpansionState reads, and with no item the header reports
     * Collapsed.
     */
    override var item: InfoHeader? = null
    private var itemViewHolder: NewItemViewHolder<InfoHeader>? = null
    private var onItemClickListener: OnItemClickListener<InfoHeader, NewItemViewHolder<InfoHeader>>? = null
    private var uiCustomization: UiCustomization? = null
    private var customizationManager: LayoutCustomization? = null
    private var logger: LogWrapperContract? = null

    /**
     * Stores the customization objects, inflates the header layout and sets the click hook, none
     * of which the primary constructor does on its own.
     */
    constructor(
        context: Context,
        parent: ViewGroup,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        uiCustomization: UiCustomization?,
        customizationManager: LayoutCustomization
    ) : this(
        context,
        attrs,
        defStyleAttr
    ) {
        this.uiCustomization = uiCustomization
        this.customizationManager = customizationManager
        bindView()
        prepareBinding()

        // Enable on click behaviour
        setOnClickListener {
            // The listener receives the holder given through setItemViewHolder, or null if none
            // has been set yet.
            onItemClickListener?.onItemClick(itemViewHolder)
        }
    }

    @Keep
    companion object {
        @JvmStatic
        fun create(
            context: Context,
            parent: ViewGroup,
            uiCustomization: UiCustomization?,
            customizationManager: LayoutCustomization
        ): HeaderView {
            val headerView = HeaderView(
                context, parent, uiCustomization = uiCustomization,
                customizationManager = customizationManager
            )
            // Fills the width and wraps the height, given as RecyclerView.LayoutParams so the list
            // can use them as they are.
            headerView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return headerView
        }
    }

    override fun bindView() {
        run {
            // Inflating with attach set to true makes the header layout child 0, which
            // bindCardElements binds from again after unbind.
            binding =
                GarsatiaLayoutInfoHeaderItemBinding
                    .inflate(LayoutInflater.from(context), this, true)
        }.orUnit()
    }

    override fun <TVH : NewItemViewHolder<InfoHeader>> setOnItemClickListener(itemClickListener: OnItemClickListener<InfoHeader, TVH>?) {
        // Unchecked cast, so the generic holder type can be stored in a single field; null clears it.
        this.onItemClickListener = itemClickListener as OnItemClickListener<InfoHeader, NewItemViewHolder<InfoHeader>>?
    }

    override fun <TVH : NewItemViewHolder<InfoHeader>> setItemViewHolder(viewHolder: TVH) {
        this.itemViewHolder = viewHolder
    }

    override fun bindCardElements() {
        // A binding dropped by unbind is taken again from the inflated header.
        (binding ?: GarsatiaLayoutInfoHeaderItemBinding.bind(getChildAt(0)).also { binding = it }).also {
            // A header with no item shows empty text.
            it.header.text = item?.info ?: ""
            // Applies the item's own state again so the icon matches its flag; for example, an
            // item with expanded true gets the expanded drawable.
            setExpansionState(getExpansionState())
        }.orUnit()
    }

    override fun unbind() {
        // After unbind, the icon update does nothing until bindCardElements takes the binding
        // again.
        binding = null
        // bindCardElements does not restore the customization objects, since only the constructor
        // sets them.
        uiCustomization = null
        customizationManager = null
    }

    override fun consumeViewModeController(viewModeController: SharedFlow<Extensions.ThemeMode>?) {
        // Do Nothing
    }

    /**
     * Derived from the item, so a header with no item is always Collapsed.
     */
    override fun getExpansionState(): ExpandableItemViewHolder.Companion.ExpansionState =
        if (item?.expanded == true)
            ExpandableItemViewHolder.Companion.ExpansionState.Expanded
        else
            ExpandableItemViewHolder.Companion.ExpansionState.Collapsed

    override fun setExpansionState(expansionState: ExpandableItemViewHolder.Companion.ExpansionState) {
        // Any state other than Expanded, which here means Collapsed, clears the flag and shows the
        // collapsed icon.
        when (expansionState) {
            ExpandableItemViewHolder.Companion.ExpansionState.Expanded -> {
                // Writing to the item keeps the state with the data so a rebound holder shows it
                // again, and with no item only the icon changes.
                item?.expanded = true
                setExpansionIcon(R.drawable.garsatia_drawable_ic_expanded)
            }
            else -> {
                item?.expanded = false
                setExpansionIcon(R.drawable.garsatia_drawable_ic_collapsed_24dp)
            }
        }.orUnit()
    }

    override fun setLogger(logger: LogWrapperContract) {
        this.logger = logger
    }

    /**
     * Returns the binding, or null when unbound, in which case no icon is set.
     */
    private fun setExpansionIcon(drawable: Int) = binding?.also { itemView ->
        CoilUtils.dispose(itemView.expansionIcon)
        itemView.expansionIcon.setImageDrawable(ContextCompat.getDrawable(context, drawable))
    }

    // Leaves the binding unchanged and returns it
    private fun prepareBinding() = binding?.apply { }
}
