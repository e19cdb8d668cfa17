package com.garsatia.core.customization

class TextBoxCustomization : Customization(),
    com.ul.emvco3ds.sdk.spec.TextBoxCustomization {

    private var borderWidth: Int? = 0
    /**
     * This 8-character default would not pass validateHexColor if passed to setBorderColor.
     */
    private var borderColor: String? = "FFFFFFFF"
    private var cornerRadius: Int? = 0

    override fun setBorderWidth(borderWidth: Int) {
        this.borderWidth = validateBorderWidth(borderWidth)
    }

    override fun getBorderWidth(): Int {
        return borderWidth ?: -1
    }

    override fun setBorderColor(hexColorCode: String) {
        // An invalid code overwrites the previous border color with null rather than keeping it.
        borderColor = validateHexColor(hexColorCode)
    }

    override fun getBorderColor(): String {
        return borderColor ?: ""
    }

    override fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = validateCornerRadius(cornerRadius)
    }

    override fun getCornerRadius(): Int {
        return cornerRadius ?: -1
    }

    fun validateBorderWidth(borderWidth: Int?): Int? {
        // Widths 0 to 16 inclusive are accepted; 17 becomes null and getBorderWidth returns -1.
        return if (borderWidth == null || borderWidth !in 0..16) {
            null
        } else {
            borderWidth
        }
    }
}
