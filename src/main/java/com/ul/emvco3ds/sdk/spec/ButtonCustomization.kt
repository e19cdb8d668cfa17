/*
 * Button styling on top of the shared text settings; setters may throw InvalidInputException.
 */
package com.ul.emvco3ds.sdk.spec

interface ButtonCustomization : Customization {
    @set:Throws(InvalidInputException::class)
    var backgroundColor: String
    @set:Throws(InvalidInputException::class)
    var cornerRadius: Int
}
