package com.garsatia.core.customization

/**
 * Default corner radius is 0; an out-of-range radius given to the setter is stored as null and
 * read back as -1.
 */
class ButtonCustomization(
    private var backgroundColor: String? = "FFFFFFFF",
    private var cornerRadius: Int? = 0
) : Customization(), com.ul.emvco3ds.sdk.spec.ButtonCustomization {

    override fun setBackgroundColor(hexColorCode: String) {
        // Any code failing validateHexColor replaces the current color with null, so the getter
        // then returns an empty string.
        backgroundColor = validateHexColor(hexColorCode)
    }

    override fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = validateCornerRadius(cornerRadius)
    }

    override fun getBackgroundColor(): String {
        return backgroundColor ?: ""
    }

    override fun getCornerRadius(): Int {
        return cornerRadius ?: -1
    }
}
