/*
 * Two singleton UI modes, dark and light, passed to choose a card scheme logo.
 */
package com.garsatia.core.utils.keys

internal sealed class UiMode {
    data object Dark: UiMode()

    data object Light: UiMode()
}
