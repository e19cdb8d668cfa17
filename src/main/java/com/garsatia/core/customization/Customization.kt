/*
 * Base for the UI customization classes: it stores the text font name, color and size in nullable
 * fields and provides validator methods that the subclasses reuse. Each setter runs its validator,
 * which returns null for rejected input. Each getter maps null back to a fallback, an empty string
 * or -1, so callers always read a non-null value.
 */
package com.garsatia.core.customization

import androidx.annotation.Keep
import com.garsatia.threeDS2.main.common.utils.Extensions.checkHexNumber

open class Customization : com.ul.emvco3ds.sdk.spec.Customization {

    private var fontName: String? = ""
    private var color: String? = ""
    private var fontSize: Int? = null

    override var textFontName: String
        get() = fontName ?: ""
        set(fontName) {
            this.fontName = validateFontName(fontName)
        }

    override var textColor: String
        get() = color ?: ""
        set(hexColorCode) {
            color = validateHexColor(hexColorCode)
        }

    // A size outside 1 to 68 is stored as null and read back as -1.
    override var textFontSize: Int
        get() = fontSize ?: -1
        set(fontSize) {
            this.fontSize = validateFontSize(fontSize)
        }

    fun validateFontName(fontName: String?): String? {
        fontName ?: return null
        return fontName
    }

    // Keeps the code only if it passes the hex check and is exactly 9 characters long
    fun validateHexColor(hexColorCode: String?): String? {
        val hexColor = hexColorCode?.checkHexNumber()
        // A code must pass both tests to be kept, so an 8-character code is returned as null even
        // if the hex check accepts it.
        return if (hexColor == true && hexColorCode?.length == 9) {
            hexColorCode
        } else {
            null
        }
    }

    fun validateFontSize(fontSize: Int?): Int? {
        return if (fontSize == null || fontSize !in 1..MAX_FONT_SIZE) {
            null
        } else {
            fontSize
        }
    }

    fun validateText(text: String?): String? {
        return text ?: null
    }

    fun validateCornerRadius(cornerRadius: Int?): Int? {
        // The range includes both ends, so 0 and 300 are kept while -1 or 301 gives null.
        return if (cornerRadius == null || cornerRadius !in 0..300) {
            null
        } else {
            cornerRadius
        }
    }

    @Keep
    companion object {
        const val MAX_FONT_SIZE = 68
    }
}
