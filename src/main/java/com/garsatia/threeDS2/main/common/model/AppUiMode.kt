package com.garsatia.threeDS2.main.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The app's theme when a challenge started: "light" or "dark".
 */
@Serializable
data class AppUiMode(
    @SerialName("uiMode")
    val uiMode: String = LIGHT
) {
    /**
     * A missing "uiMode" decodes as LIGHT, and any other string is kept as it comes.
     */
    companion object {
        const val LIGHT = "light"
        const val DARK = "dark"
    }
}
