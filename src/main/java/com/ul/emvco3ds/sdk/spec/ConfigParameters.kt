/*
 * Store of string settings addressed by group and name; every operation may throw
 * InvalidInputException, and reads and removals return nullable strings.
 */
package com.ul.emvco3ds.sdk.spec

interface ConfigParameters {
    @Throws(InvalidInputException::class)
    fun addParam(group: String?, paramName: String?, paramValue: String?)

    @Throws(InvalidInputException::class)
    fun removeParam(group: String?, paramName: String?): String?

    @Throws(InvalidInputException::class)
    fun getParamValue(group: String?, paramName: String?): String?
}
