/*
 * Applies window insets as padding to the views in its map, but only on the sides listed for each
 * view.
 */
package com.garsatia.feature.presentation.baseui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(val paddingTargets: LinkedHashMap<View, List<BaseActivity.Companion.Directions>>) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(item: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Combining the types gives the larger inset per side, so the bottom grows while the
        // keyboard is open.
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        )

        // setPadding replaces the layout's padding. Example: sides [TOP, BOTTOM] with insets top
        // 63 and bottom 48 give padding (0, 63, 0, 48).
        paddingTargets[item]?.let { list ->
            item.setPadding(
                if (list.contains(BaseActivity.Companion.Directions.LEFT)) insets.left else 0,
                if (list.contains(BaseActivity.Companion.Directions.TOP)) insets.top else 0,
                if (list.contains(BaseActivity.Companion.Directions.RIGHT)) insets.right else 0,
                if (list.contains(BaseActivity.Companion.Directions.BOTTOM)) insets.bottom else 0,
            )
        }

        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

}
