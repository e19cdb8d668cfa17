/*
 * Sealed pair of singleton states: possibly going to background, or ruled out.
 */
package com.garsatia.feature.utils.states

internal sealed class BackgroundStates{
    data object PossiblyGoingToBackground: BackgroundStates()
    data object BackgroundStateRuledOut: BackgroundStates()
}
