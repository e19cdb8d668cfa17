/*
 * Creates the SDK's service, parameter, customization and runtime error objects; every method
 * returns a nullable result, so callers must check.
 */
package com.ul.emvco3ds.sdk.spec

interface Factory {
    fun newThreeDS2Service(): ThreeDS2Service?
    fun newChallengeParameters(): ChallengeParameters?
    fun newUiCustomization(): UiCustomization?
    fun newConfigParameters(): ConfigParameters?
    fun newToolbarCustomization(): ToolbarCustomization?
    fun newRuntimeErrorEvent(errorCode: String?, errorMessage: String?): RuntimeErrorEvent?
}
