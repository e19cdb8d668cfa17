/*
 * Text styling inherited by button, label, text box and toolbar customizations; setters may reject
 * input.
 */
package com.ul.emvco3ds.sdk.spec

interface Customization {
    @set:Throws(InvalidInputException::class)
    var textFontName: String
    @set:Throws(InvalidInputException::class)
    var textColor: String
    @set:Throws(InvalidInputException::class)
    var textFontSize: Int
}
