/*
 * Closed set of user actions as singleton data objects, so a when expression can match them
 * exhaustively without an else branch.
 */
package com.garsatia.feature.presentation

sealed class ActionEvents {
    data object Cancel: ActionEvents()

    data object Continue: ActionEvents()

    data object GoBack: ActionEvents()

    data object NextSingleSelection: ActionEvents()

    data object NextMultiSelection: ActionEvents()

    data object Negative : ActionEvents()

    data object Positive : ActionEvents()

    data object Submit : ActionEvents()

    data object ResendCode: ActionEvents()
}
