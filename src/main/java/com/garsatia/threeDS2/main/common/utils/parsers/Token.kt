package com.garsatia.threeDS2.main.common.utils.parsers

/**
 * Holds a name and the value found for it.
 *
 * Default values are empty strings rather than null.
 */
internal open class Token(val name: String = "", var value: String = "")
