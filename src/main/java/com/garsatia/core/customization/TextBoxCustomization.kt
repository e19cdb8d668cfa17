/*
 * Adds a border width, border color and corner radius to the base text settings. Each setter
 * stores null for rejected input, so the getter falls back to -1 or an empty string.
 */
package com.garsatia.core.customization

class TextBoxCustomization : Customization(),
    com.ul.emvco3ds.sdk.spec.TextBoxCustomization {

    private var width: Int? = 0
    private var color: String? = "FFFFFFFF"
    private var radius: Int? = 0

    override var borderWidth: Int
        get() = width ?: -1
        set(borderWidth) {
            width = validateBorderWidth(borderWidth)
        }

    override var borderColor: String
        get() = color ?: ""
        set(hexColorCode) {
            color = validateHexColor(hexColorCode)
        }

    override var cornerRadius: Int
        get() = radius ?: -1
        set(cornerRadius) {
            radius = validateCornerRadius(cornerRadius)
        }

    fun validateBorderWidth(borderWidth: Int?): Int? {
        // Border widths from 0 to 16 are kept, while 17 becomes null and borderWidth then reads
        // -1.
        return if (borderWidth == null || borderWidth !in 0..16) {
            null
        } else {
            borderWidth
        }
    }
}
