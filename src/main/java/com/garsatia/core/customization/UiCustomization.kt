/*
 * Collects button, toolbar, label and text box customizations. All button customizations share one
 * map keyed by name: a predefined ButtonType is stored under its enum name and a custom type under
 * its own string, and both getters read from that same map. Every setter ignores null arguments
 * and leaves the previous value in place.
 */
package com.garsatia.core.customization

import com.garsatia.threeDS2.main.common.utils.Extensions.orUnit
import com.ul.emvco3ds.sdk.spec.InvalidInputException

import java.util.EnumSet

class UiCustomization : com.ul.emvco3ds.sdk.spec.UiCustomization {

    /**
     * The map keeps insertion order, and setting the same key again replaces the earlier
     * customization.
     */
    private val buttonCustomizations =
        LinkedHashMap<String, com.ul.emvco3ds.sdk.spec.ButtonCustomization>()


    override fun setButtonCustomization(
        buttonCustomization: com.ul.emvco3ds.sdk.spec.ButtonCustomization?,
        buttonType: com.ul.emvco3ds.sdk.spec.UiCustomization.ButtonType?
    ) {
        buttonType?.run {
            buttonCustomization?.run {
                buttonCustomizations[buttonType.name] = buttonCustomization
            }
        }.orUnit()
    }

    // Custom button types must not reuse the name of a predefined ButtonType
    @Throws(InvalidInputException::class)
    override fun setButtonCustomization(
        buttonCustomization: com.ul.emvco3ds.sdk.spec.ButtonCustomization?,
        buttonType: String?
    ) {
        buttonType?.run {
            buttonCustomization?.run {
                // Rejecting enum names stops a custom string from overwriting the entry stored for
                // a predefined type that has the same name.
                EnumSet.allOf(com.ul.emvco3ds.sdk.spec.UiCustomization.ButtonType::class.java)
                    .firstOrNull { it.name == buttonType }?.let {
                        throw InvalidInputException(
                            RuntimeException("Button should not be one of the enum values")
                        )
                    }
                buttonCustomizations[buttonType] = buttonCustomization
            }
        }.orUnit()
    }

    override var toolbarCustomization: com.ul.emvco3ds.sdk.spec.ToolbarCustomization? = null
        set(toolbarCustomization) {
            // Assigning null keeps the previous toolbar customization instead of clearing it.
            toolbarCustomization?.run {
                field = toolbarCustomization
            }.orUnit()
        }

    override var labelCustomization: com.ul.emvco3ds.sdk.spec.LabelCustomization? = null
        set(labelCustomization) {
            labelCustomization?.run {
                field = labelCustomization
            }.orUnit()
        }

    override var textBoxCustomization: com.ul.emvco3ds.sdk.spec.TextBoxCustomization? = null
        set(textBoxCustomization) {
            textBoxCustomization?.run {
                field = textBoxCustomization
            }.orUnit()
        }

    override fun getButtonCustomization(buttonType: com.ul.emvco3ds.sdk.spec.UiCustomization.ButtonType?) =
        buttonType?.let { buttonCustomizations[it.name] }

    /**
     * Returns null when the type name is null or has no entry.
     */
    override fun getButtonCustomization(buttonType: String?) = buttonType?.let {
        buttonCustomizations[it]
    }
}
