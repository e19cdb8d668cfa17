/*
 * Takes over message and cause of the passed exception, not the exception itself.
 */
package com.ul.emvco3ds.sdk.spec

class SDKRuntimeException(ex: RuntimeException) : RuntimeException(ex.message, ex.cause)
