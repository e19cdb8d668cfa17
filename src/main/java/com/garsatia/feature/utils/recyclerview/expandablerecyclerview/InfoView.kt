/*
 * Shows one read-only information row in a list: the secondary constructor inflates the row layout
 * into this frame, the caller sets item, and bindCardElements copies its text into the header.
 * unbind drops the binding and both customization objects. The next bindCardElements finds the
 * binding again from the inflated child, but the customization stays null. The click, view holder
 * and theme hooks do nothing here, so the row reacts to none of them.
 */
package com.garsatia.feature.utils.recyclerview.expandablerecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

import com.garsatia.core.transaction.model.listitems.InfoItem
import com.garsatia.feature.databinding.GarsatiaLayoutInfoItemBinding
import com.garsatia.feature.presentation.customization.LayoutCustomization
import com.garsatia.feature.utils.recyclerview.ItemView
import com.garsatia.feature.utils.recyclerview.NewItemViewHolder
import com.garsatia.feature.utils.recyclerview.OnItemClickListener
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.Extensions.orUnit
import com.ul.emvco3ds.sdk.spec.UiCustomization

import kotlinx.coroutines.flow.SharedFlow

internal class InfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ItemView<InfoItem> {

    /**
     * Inflation happens before the customization fields are stored, so the row already holds its
     * layout as child 0 when the factory returns it.
     */
    constructor(
        context: Context,
        parent: ViewGroup,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        uiCustomization: UiCustomization?,
        customizationManager: LayoutCustomization
    ) : this(context, attrs, defStyleAttr) {
        bindView()
        getBinding()
        this.uiCustomization = uiCustomization
        this.customizationManager = customizationManager
    }

    private var binding: GarsatiaLayoutInfoItemBinding? = null
    private var uiCustomization: UiCustomization? = null
    private var customizationManager: LayoutCustomization? = null


    override var item: InfoItem? = null

    /**
     * Inflating with attach set to true adds the row layout to this frame as a child, which is
     * what lets bindCardElements recover it with getChildAt(0).
     */
    override fun bindView() {
        run {
            binding = GarsatiaLayoutInfoItemBinding.inflate(LayoutInflater.from(context), this, true)
        }.orUnit()
    }

    /**
     * Left empty, so a tapped info row reports nothing to any listener.
     */
    override fun <TVH : NewItemViewHolder<InfoItem>> setOnItemClickListener(
        itemClickListener: OnItemClickListener<InfoItem, TVH>?
    ) {
    }

    override fun consumeViewModeController(viewModeController: SharedFlow<Extensions.ThemeMode>?) {}

    override fun <TVH : NewItemViewHolder<InfoItem>> setItemViewHolder(viewHolder: TVH) {
    }

    /**
     * A null item or a null info both give an empty header, so a reused row never keeps the
     * previous row's text.
     */
    override fun bindCardElements() {
        // A binding dropped by unbind is taken again from the inflated row.
        (binding ?: GarsatiaLayoutInfoItemBinding.bind(getChildAt(0)).also { binding = it }).also {
            it.header.text = item?.info ?: ""
        }.orUnit()
    }

    override fun unbind() {
        // The binding is taken again by the next bindCardElements.
        binding = null
        customizationManager = null
        uiCustomization = null
    }

    fun getBinding(): GarsatiaLayoutInfoItemBinding? {
        return this.binding
    }

    @Keep
    companion object {
        @JvmStatic
        fun create(
            context: Context,
            parent: ViewGroup,
            uiCustomization: UiCustomization?,
            customizationManager: LayoutCustomization
        ): InfoView {
            // Width matches the list and height wraps the header. The params are the
            // RecyclerView's own type, so the list accepts this view as a row.
            return InfoView(context, parent, null, 0, uiCustomization, customizationManager).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
