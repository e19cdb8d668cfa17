/*
 * Copies message and cause from the given exception; the wrapped exception is dropped.
 */
package com.ul.emvco3ds.sdk.spec

class SDKAlreadyInitializedException(ex: RuntimeException) : RuntimeException(ex.message, ex.cause)
