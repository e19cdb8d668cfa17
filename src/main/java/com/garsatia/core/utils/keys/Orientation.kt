/*
 * Two singleton orientations, passed with a UI mode to choose a card scheme logo.
 */
package com.garsatia.core.utils.keys

internal sealed class Orientation {
    data object Landscape: Orientation()

    data object Portrait: Orientation()
}
