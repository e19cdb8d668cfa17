package com.garsatia.core.customization

class ToolbarCustomization : Customization(),
    com.ul.emvco3ds.sdk.spec.ToolbarCustomization {

    /**
     * Same 8-character default as ButtonCustomization; a rejected setter input clears it to null.
     */
    private var backgroundColor: String? = "FFFFFFFF"
    private var headerText: String? = ""
    private var buttonText: String? = ""

    override fun setBackgroundColor(hexColorCode: String) {
        backgroundColor = validateHexColor(hexColorCode)
    }

    override fun setHeaderText(headerText: String) {
        // validateText returns its input as is, so any header text, including empty, is stored.
        this.headerText = validateText(headerText)
    }

    override fun getBackgroundColor(): String {
        return backgroundColor ?: ""
    }

    override fun getHeaderText(): String {
        return headerText ?: ""
    }

    override fun setButtonText(buttonText: String) {
        this.buttonText = validateText(buttonText)
    }

    override fun getButtonText(): String {
        return buttonText ?: ""
    }
}
