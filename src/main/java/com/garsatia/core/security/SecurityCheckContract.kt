/*
 * Declares a single security check that reports its findings as strings.
 */
package com.garsatia.core.security

interface SecurityCheckContract {

	fun securityCheck() : Array<String>
}
