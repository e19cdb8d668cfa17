/*
 * Shows one selectable option as a checkbox row and reports taps on the whole row. The caller sets
 * item, then bindCardElements writes the cleaned-up value text, the check state and a matching
 * text colour. A tap goes from the click listener set in the secondary constructor to onViewClick,
 * which passes the stored view holder to the stored item listener. So setItemViewHolder and
 * setOnItemClickListener must have been called for a tap to reach anyone. The logger is optional
 * and logs only after setLogger.
 */
package com.garsatia.feature.utils.selectionRecyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import com.garsatia.feature.databinding.GarsatiaLayoutInfoSelectionItemBinding
import com.garsatia.feature.utils.recyclerview.ItemView
import com.garsatia.feature.utils.recyclerview.NewItemViewHolder
import com.garsatia.feature.utils.recyclerview.OnItemClickListener
import com.garsatia.threeDS2.main.common.model.Selection
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.Extensions.orUnit
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeds2service.R

import kotlinx.coroutines.flow.SharedFlow

internal class SelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0



) : FrameLayout(context, attrs, defStyleAttr),
    ItemView<Selection> {

    /**
     * The click listener is set once here and reads the listener and view holder fields at tap
     * time, so later calls to the setters take effect without setting it again.
     */
    constructor(
        context: Context,
        parent: ViewGroup,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr) {
        bindView()
        getBinding()
        setOnClickListener { onViewClick(this, it) }
    }

    private var binding: GarsatiaLayoutInfoSelectionItemBinding? = null
    private var logger: LogWrapperContract? = null

    /**
     * Logs the new value before storing it. Nothing is redrawn until bindCardElements runs.
     */
    override var item: Selection? = null
        set(value) {
            logger?.d("SelectionView", "setItem = $value")
            field = value
        }

    private var viewHolder: NewItemViewHolder<Selection>? = null
    private var itemClickListener: OnItemClickListener<Selection, NewItemViewHolder<Selection>>? =
        null


    /**
     * Attaching the inflated layout to this frame makes it child 0, which bindCardElements relies
     * on after unbind. Clickable and focusable let the whole row take taps and focus.
     */
    override fun bindView() {
        run {
            binding = GarsatiaLayoutInfoSelectionItemBinding.inflate(LayoutInflater.from(context), this, true)
            isClickable = true
            isFocusable = true
        }.orUnit()
    }

    override fun bindCardElements() {
        // A binding dropped by unbind is taken again from the inflated row.
        (binding ?: GarsatiaLayoutInfoSelectionItemBinding.bind(getChildAt(0)).also { binding = it }).also {
            logger?.d("SelectionView", "card element = $item")
            val selectionCheckbox = it.selectionCheckbox
            // Double quotes and backslashes are stripped, so a value written as "Yes" with its
            // quotes shows as Yes. A null item or null value gives empty text.
            selectionCheckbox.text =
               item?.value?.replace("\"", "")
                    ?.replace("\\", "")
                    ?: ""

            // Only an explicit true checks the box. False, a null flag or a null item all fall to
            // the unchecked state and colour, so a reused row is fully reset.
            if (item?.selected == true) {
                selectionCheckbox.isChecked = true
                selectionCheckbox.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.garsatia_color_selection_text_color_selected
                    )
                )
            } else {
                selectionCheckbox.isChecked = false
                selectionCheckbox.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.garsatia_color_selection_text_color_not_selected
                    )
                )
            }
        }.orUnit()


    }

    override fun consumeViewModeController(viewModeController: SharedFlow<Extensions.ThemeMode>?) {}

    override fun <TVH : NewItemViewHolder<Selection>> setItemViewHolder(viewHolder: TVH) {
        logger?.d("SelectionView", "updating viewHolder = $viewHolder")

        this.viewHolder = viewHolder
    }

    override fun setLogger(logger: LogWrapperContract) {
        this.logger = logger
    }

    override fun unbind() {
        // Only the binding is cleared, until the next bindCardElements; the listener, view holder
        // and logger stay set, so later clicks still reach the listener.
        binding = null
    }
    override fun <TVH : NewItemViewHolder<Selection>> setOnItemClickListener(
        itemClickListener: OnItemClickListener<Selection, TVH>?
    ) {
        logger?.d("SelectionView", "itemClickListener = $itemClickListener")
        // The unchecked cast widens the listener to the base view holder type so it can be stored
        // in one field; null clears it.
        this.itemClickListener = itemClickListener
                    as OnItemClickListener<Selection, NewItemViewHolder<Selection>>?
    }

    @Keep
    companion object {

        /**
         * With no listener set, the tap is dropped. The view holder is passed as stored and is
         * still null if setItemViewHolder was never called.
         */
        private fun onViewClick(selectionView: SelectionView, view: View) {
            selectionView.logger?.d("SelectionView", "clicking on an item")

            selectionView.itemClickListener?.onItemClick(selectionView.viewHolder)
        }

        @JvmStatic
        fun create(
            context: Context,
            parent: ViewGroup
        ): SelectionView {
            // The row fills the parent's width and wraps its content in height.
            return SelectionView(context, parent).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    fun getBinding(): GarsatiaLayoutInfoSelectionItemBinding? {
        return this.binding
    }
}
