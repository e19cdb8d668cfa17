/*
 * Wraps another RuntimeException by copying its message and cause; the wrapped exception itself is
 * not kept.
 */
package com.ul.emvco3ds.sdk.spec

class InvalidInputException(ex: RuntimeException) : RuntimeException(ex.message, ex.cause)
