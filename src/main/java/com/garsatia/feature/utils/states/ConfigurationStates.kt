/*
 * Sealed pair of singleton states: steady, or configuration changed.
 */
package com.garsatia.feature.utils.states

internal sealed class ConfigurationStates{
    data object SteadyState: ConfigurationStates()
    data object ConfigurationChanged: ConfigurationStates()
}
