/*
 * Groups toolbar, label and text box customizations with per-button customizations, where a button
 * is addressed either by the ButtonType enum or by a string through overloaded setters and
 * getters.
 */
package com.ul.emvco3ds.sdk.spec

interface UiCustomization {
    /**
     * Five button roles; each enum-keyed setter and getter has a string-keyed overload beside it.
     */
    enum class ButtonType {
        SUBMIT,
        CONTINUE,
        NEXT,
        CANCEL,
        RESEND,
    }

    @Throws(InvalidInputException::class)
    fun setButtonCustomization(buttonCustomization: ButtonCustomization?, buttonType: ButtonType?)
    /**
     * String-keyed overload of the same setter; like the getters, it declares
     * InvalidInputException for input it rejects.
     */
    @Throws(InvalidInputException::class)
    fun setButtonCustomization(buttonCustomization: ButtonCustomization?, buttonType: String?)
    @set:Throws(InvalidInputException::class)
    var toolbarCustomization: ToolbarCustomization?
    @set:Throws(InvalidInputException::class)
    var labelCustomization: LabelCustomization?
    @set:Throws(InvalidInputException::class)
    var textBoxCustomization: TextBoxCustomization?
    @Throws(InvalidInputException::class)
    fun getButtonCustomization(buttonType: ButtonType?): ButtonCustomization?
    @Throws(InvalidInputException::class)
    fun getButtonCustomization(buttonType: String?): ButtonCustomization?
}
