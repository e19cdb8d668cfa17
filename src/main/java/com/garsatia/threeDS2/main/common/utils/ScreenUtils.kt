/*
 * Converts density-independent sizes to pixels using the display's density.
 */
package com.garsatia.threeDS2.main.common.utils

import android.content.Context
import kotlin.math.roundToInt

object ScreenUtils {

    fun getScreenDensity(context: Context): Float = context.resources.displayMetrics.density

    /**
     * 16 dp at density 2.75 gives 44 px.
     */
    fun convertDpToPx(context: Context, dp: Int): Int = (dp * getScreenDensity(context)).roundToInt()
}
