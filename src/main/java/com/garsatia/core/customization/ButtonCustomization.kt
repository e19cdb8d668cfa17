/*
 * Stores a button's background color and corner radius, checking each assignment with the
 * validators inherited from Customization.
 */
package com.garsatia.core.customization

class ButtonCustomization(
    private var background: String? = "FFFFFFFF",
    private var radius: Int? = 0
) : Customization(), com.ul.emvco3ds.sdk.spec.ButtonCustomization {

    override var backgroundColor: String
        get() = background ?: ""
        set(hexColorCode) {
            background = validateHexColor(hexColorCode)
        }

    override var cornerRadius: Int
        get() = radius ?: -1
        set(cornerRadius) {
            // A radius outside 0..300, such as 301, is stored as null, so the getter then returns
            // -1.
            radius = validateCornerRadius(cornerRadius)
        }
}
