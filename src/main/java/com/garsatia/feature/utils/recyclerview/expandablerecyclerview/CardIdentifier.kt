/*
 * Maps an adapter position to a view type, where the adapter treats 1 as a header.
 */
package com.garsatia.feature.utils.recyclerview.expandablerecyclerview

internal fun interface CardIdentifier {
    fun identifyItem(position: Int): Int
}
