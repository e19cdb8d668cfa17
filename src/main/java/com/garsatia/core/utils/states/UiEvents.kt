package com.garsatia.core.utils.states

/**
 * Lifecycle signal of the SDK screens: Alive while a screen is shown, Terminate when the challenge
 * has ended and the screen must close.
 */
sealed class UiEvents {
    /**
     * A data object has one instance, equality by type, and its name as toString.
     */
    data object Alive : UiEvents()

    data object Terminate : UiEvents()
}
