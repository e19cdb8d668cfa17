/*
 * Nullable ID, message and severity, with severity graded low, medium or high.
 */
package com.ul.emvco3ds.sdk.spec

interface Warning {
    enum class Severity{
        LOW,
        MEDIUM,
        HIGH,
    }
    val ID: String?
    val message: String?
    val severity: Severity?
}
