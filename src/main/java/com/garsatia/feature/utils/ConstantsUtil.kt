/*
 * Shared constants: five two-digit string codes, two string tags for UI customization idling
 * resources, and two integer values.
 */
package com.garsatia.feature.utils

object ConstantsUtil {

    const val TEXT = "01"
    const val SINGLE_SELECT = "02"
    const val MULTI_SELECT = "03"
    const val OOB = "04"
    const val HTML = "05"

    const val UI_CUSTOMIZATION_IDLING_RESOURCE_ACTIVITY = "customizationIdlingResourceActivity"
    const val UI_CUSTOMIZATION_IDLING_RESOURCE_FRAGMENT = "customizationIdlingResourceFragment"

    const val MAX_ATTEMPTS = 6

    const val INIT = 1

}
