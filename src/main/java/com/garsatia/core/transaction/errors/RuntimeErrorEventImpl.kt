/*
 * Holds a runtime error's nullable code and message as a RuntimeErrorEvent.
 */
package com.garsatia.core.transaction.errors

import com.ul.emvco3ds.sdk.spec.RuntimeErrorEvent

class RuntimeErrorEventImpl(
    override val errorCode: String?,
    override val errorMessage: String?
): RuntimeErrorEvent
