/*
 * Adds a toolbar background color, header text and button text. The color goes through the hex
 * check, while both texts pass through validateText.
 */
package com.garsatia.core.customization

class ToolbarCustomization : Customization(),
    com.ul.emvco3ds.sdk.spec.ToolbarCustomization {

    private var background: String? = "FFFFFFFF"
    private var header: String? = ""
    private var button: String? = ""

    override var backgroundColor: String
        get() = background ?: ""
        set(hexColorCode) {
            background = validateHexColor(hexColorCode)
        }

    override var headerText: String
        get() = header ?: ""
        set(headerText) {
            // validateText returns its argument as it is, so any header text is stored without
            // change.
            header = validateText(headerText)
        }

    override var buttonText: String
        get() = button ?: ""
        set(buttonText) {
            button = validateText(buttonText)
        }
}
