/*
 * Border width, border color and corner radius for text boxes, layered on inherited text styling;
 * setters may throw.
 */
package com.ul.emvco3ds.sdk.spec

interface TextBoxCustomization : Customization {
    @set:Throws(InvalidInputException::class)
    var borderWidth: Int
    @set:Throws(InvalidInputException::class)
    var borderColor: String
    @set:Throws(InvalidInputException::class)
    var cornerRadius: Int
}
