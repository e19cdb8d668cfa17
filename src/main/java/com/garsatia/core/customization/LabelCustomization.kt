package com.garsatia.core.customization

import androidx.annotation.Keep

class LabelCustomization : Customization(), com.ul.emvco3ds.sdk.spec.LabelCustomization {

    private var headingTextFontName: String? = ""
    /**
     * Starts at MAX_RGB, which is 9 characters and so would itself pass validateHexColor.
     */
    private var headingTextColor: String? = MAX_RGB
    private var headingTextFontSize: Int? = 0

    override fun setHeadingTextColor(hexColorCode: String) {
        headingTextColor = validateHexColor(hexColorCode)
    }

    override fun setHeadingTextFontName(fontName: String) {
        headingTextFontName = validateFontName(fontName)
    }

    override fun setHeadingTextFontSize(fontSize: Int) {
        // Sizes outside 1..68 are stored as null and read back as -1, not clamped.
        headingTextFontSize = validateFontSize(fontSize)
    }

    override fun getHeadingTextColor(): String {
        return headingTextColor ?: ""
    }

    override fun getHeadingTextFontName(): String {
        return headingTextFontName ?: ""
    }

    override fun getHeadingTextFontSize(): Int {
        return headingTextFontSize ?: -1
    }

    @Keep
    companion object {
        const val MAX_RGB = "#FFFFFFFF"
    }
}
