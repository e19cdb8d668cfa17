/*
 * Shows a cancel-confirmation dialog built from an inflated layout and forwards its two button
 * clicks to a host fragment found by tag. onCreateDialog inflates the view, keeps the binding in a
 * field, and then wires the buttons and the info text through that field. A host that does not
 * implement DialogActionsContract gets no callback, and the click does nothing.
 */
package com.garsatia.feature.presentation.visa

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garsatia.feature.databinding.GarsatiaLayoutVisaCancelDialogBinding
import com.garsatia.feature.presentation.baseui.DialogActionsContract
import com.garsatia.threeds2service.R
import com.ul.emvco3ds.sdk.spec.SDKRuntimeException

class VisaCancelDialogFragment : DialogFragment() {

    companion object {
        val TAG = VisaCancelDialogFragment::class.java.canonicalName ?: VisaCancelDialogFragment::class.java.simpleName
    }

    var binding: GarsatiaLayoutVisaCancelDialogBinding? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an activity there is no context to build the dialog from, so the elvis branch
        // throws instead of returning a dialog.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val vBinding = GarsatiaLayoutVisaCancelDialogBinding.inflate(it.layoutInflater)

            builder.setView(vBinding.root)

            // Must be set before the three calls below, since each reads the field through a
            // null-safe call and would otherwise silently do nothing.
            binding = vBinding

            bindPositiveButton()

            bindNegativeButton()

            setInfoText()

            builder.create()
        } ?: throw SDKRuntimeException(RuntimeException("Activity cannot be null"))
    }

    // the host is looked up by tag, first in the activity, then in the parent fragment manager
    fun findHostFragment() = activity?.supportFragmentManager?.findFragmentByTag(
        "01"
    ) ?: parentFragmentManager.findFragmentByTag("05")

    fun setInfoText() = binding?.apply {
        info.text = requireContext().resources.getString(R.string.garsatia_string_cancel_dialog_info_visa)
    }

    fun bindNegativeButton() = binding?.negativeBtn?.setOnClickListener {
        (findHostFragment() as? DialogActionsContract)?.onNegativeBtnClick()
    }

    fun bindPositiveButton() = binding?.positiveBtn?.setOnClickListener {
        (findHostFragment() as? DialogActionsContract)?.onPositiveBtnClick()
    }
}
