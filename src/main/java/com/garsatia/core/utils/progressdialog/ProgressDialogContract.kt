/*
 * Exposes a dialog's current logo drawable and a way to replace the displayed logo.
 */
package com.garsatia.core.utils.progressdialog

import android.graphics.drawable.Drawable

internal interface ProgressDialogContract {

    val drawable: Drawable?

    fun updateLogo(drawable: Drawable?)
}
