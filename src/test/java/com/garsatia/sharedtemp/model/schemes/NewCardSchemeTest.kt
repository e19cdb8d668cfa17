/*
 * Checks NewCardScheme.isCardschemeExpired on a scheme with one certificate whose CA and own
 * notAfter both take the given date. A far-future date is not expired, and a date already past is.
 */
package com.garsatia.sharedtemp.model.schemes

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NewCardSchemeTest {

    private fun scheme(notAfter: String) = NewCardScheme(
        rid = "A000000003",
        sdkCertificates = listOf(
            Certificate(
                caCertificateNotBefore = "2020-01-01T00:00:00Z",
                caCertificateNotAfter = notAfter,
                certificateNotBefore = "2020-01-01T00:00:00Z",
                certificateNotAfter = notAfter
            )
        )
    )

    @Test
    fun `a scheme is expired once none of its certificates is valid now`() {
        assertFalse(scheme("2999-01-01T00:00:00Z").isCardschemeExpired())
        assertTrue(scheme("2021-01-01T00:00:00Z").isCardschemeExpired())
    }
}
