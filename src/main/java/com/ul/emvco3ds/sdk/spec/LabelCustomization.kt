/*
 * Adds heading font name, size and color to the inherited text settings; each setter may throw
 * InvalidInputException.
 */
package com.ul.emvco3ds.sdk.spec

interface LabelCustomization : Customization {
    @set:Throws(InvalidInputException::class)
    var headingTextFontName: String
    @set:Throws(InvalidInputException::class)
    var headingTextFontSize: Int
    @set:Throws(InvalidInputException::class)
    var headingTextColor: String
}
