/*
 * Toolbar background color, header text and button text on top of inherited text styling; setters
 * may throw InvalidInputException.
 */
package com.ul.emvco3ds.sdk.spec

interface ToolbarCustomization : Customization {
    @set:Throws(InvalidInputException::class)
    var backgroundColor: String
    @set:Throws(InvalidInputException::class)
    var headerText: String
    @set:Throws(InvalidInputException::class)
    var buttonText: String
}
