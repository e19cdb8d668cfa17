/*
 * Adds a heading font name, color and size on top of the base text settings, and checks each one
 * with the inherited validators.
 */
package com.garsatia.core.customization

import androidx.annotation.Keep

class LabelCustomization : Customization(), com.ul.emvco3ds.sdk.spec.LabelCustomization {

    private var headingFontName: String? = ""
    /**
     * The heading color starts as MAX_RGB, a 9-character string, while the base text color starts
     * empty.
     */
    private var headingColor: String? = MAX_RGB
    /**
     * Starts as null, so headingTextFontSize returns -1 until a size from 1 to 68 is set.
     */
    private var headingFontSize: Int? = null

    override var headingTextColor: String
        get() = headingColor ?: ""
        set(hexColorCode) {
            headingColor = validateHexColor(hexColorCode)
        }

    override var headingTextFontName: String
        get() = headingFontName ?: ""
        set(fontName) {
            headingFontName = validateFontName(fontName)
        }

    override var headingTextFontSize: Int
        get() = headingFontSize ?: -1
        set(fontSize) {
            headingFontSize = validateFontSize(fontSize)
        }

    @Keep
    companion object {
        const val MAX_RGB = "#FFFFFFFF"
    }
}
