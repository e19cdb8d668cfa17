/*
 * Built from another RuntimeException, reusing only its message and its cause.
 */
package com.ul.emvco3ds.sdk.spec

class SDKNotInitializedException(ex: RuntimeException) : RuntimeException(ex.message, ex.cause)
