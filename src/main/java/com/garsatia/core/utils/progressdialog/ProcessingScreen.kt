/*
 * Shows a logo inside a custom progress dialog layout and remembers whether it was hidden. The
 * first show sets up the window, inflates the binding, applies the current drawable and registers
 * a dismiss listener, and later calls skip that setup. After hide, show never displays the dialog
 * again because hidden is never reset. Dismissal sets the UI events state to Terminate.
 */
package com.garsatia.core.utils.progressdialog

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.garsatia.core.databinding.GarsatiaProcessingScreenLayoutBinding
import com.garsatia.core.utils.states.UiEvents
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeds2service.R

internal class ProcessingScreen(
    private val logger: LogWrapperContract,
    context: Context,
    override var drawable: Drawable?
) : ProgressDialog(context), ProgressDialogContract {

    private var binding: GarsatiaProcessingScreenLayoutBinding? = null
    private var uiEvents: UiEvents = UiEvents.Alive

    private var contentShown = false
    private var hidden = false

    override fun hide() {
        hidden = true

        super.hide()
    }

    @SuppressLint("InflateParams")
    override fun show() {
        if (!contentShown) {
            // The no-title feature has to be requested before setContentView, so this runs ahead
            // of inflation and of super.show.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.garsatia_drawable_dialog_bg))

            binding = GarsatiaProcessingScreenLayoutBinding.inflate(LayoutInflater.from(context))
                .also { setContentView(it.root) }

            applyLogo()
            attachDismissListener()

            contentShown = true
        }

        if (!hidden) {
            super.show()
        }
    }

    /**
     * Overridden without calling super, so the base class onCreate setup is skipped and the layout
     * comes only from show.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        logger.d(logTag, "onCreate() called")
    }

    /**
     * Before the first show, binding is null and nothing is applied. The drawable property is left
     * unchanged either way, so a later first show still applies the old drawable.
     */
    override fun updateLogo(drawable: Drawable?) {
        with(Extensions) {
            binding?.apply {
                logo.setImageDrawable(drawable)
            }.orUnit()
        }
    }

    fun applyLogo(): GarsatiaProcessingScreenLayoutBinding? {
        logger.d(logTag, "Sets a logo of the transaction DS")
        return binding?.apply {
            logo.setImageDrawable(drawable)
        }
    }

    fun attachDismissListener() {
        setOnDismissListener {
            logger.d(logTag, "Dismissing the ProcessingScreen")
            uiEvents = UiEvents.Terminate
        }
    }

    @Keep
    companion object {

        private val logTag: String = ProcessingScreen::class.java.canonicalName ?: ProcessingScreen::class.java.simpleName
    }
}
