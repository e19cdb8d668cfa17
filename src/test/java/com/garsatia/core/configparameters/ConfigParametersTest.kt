/*
 * Checks that ConfigParameters adds, reads and removes values by group and name, and that empty or
 * null names and values throw InvalidInputException.
 */
package com.garsatia.core.configparameters

import com.ul.emvco3ds.sdk.spec.InvalidInputException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ConfigParametersTest {

    @Test
    fun parametersAreAddedReadAndRemoved() {
        val config = ConfigParametersBuilder.Builder().setEnvironment("EuStaging").setApiToken("ApiTokenEuStaging").build()
        assertEquals("EuStaging", config.getParamValue(null, "environment"))

        config.addParam(null, "extra", "1")
        // The value added under the null group is read here under an empty group, so both reach
        // the same parameter.
        assertEquals("1", config.getParamValue("", "extra"))
        assertEquals("1", config.removeParam(null, "extra"))
        assertNull(config.getParamValue(null, "extra"))
        // removeParam returns the value it removed, and null once nothing is left to remove.
        assertNull(config.removeParam(null, "extra"))

        config.addParam("merchant", "extra", "2")
        assertEquals("2", config.getParamValue("merchant", "extra"))
        // A value added under a named group is not seen under the null group.
        assertNull(config.getParamValue(null, "extra"))
    }

    @Test
    fun emptyNamesAndValuesAreInvalidInput() {
        // A bare ConfigParameters with nothing added, so only the input checks run.
        val config = ConfigParameters()
        assertThrows(InvalidInputException::class.java) { config.addParam(null, "", "1") }
        assertThrows(InvalidInputException::class.java) { config.addParam(null, "extra", null) }
        assertThrows(InvalidInputException::class.java) { config.getParamValue(null, null) }
        assertThrows(InvalidInputException::class.java) { config.removeParam(null, "") }
    }
}
