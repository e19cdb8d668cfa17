/*
 * Declares the styling operations a screen calls to apply each kind of challenge UI customization
 * to its toolbar, text inputs, labels and buttons.
 */
package com.garsatia.feature.presentation.customization

import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.ul.emvco3ds.sdk.spec.ButtonCustomization
import com.ul.emvco3ds.sdk.spec.LabelCustomization
import com.ul.emvco3ds.sdk.spec.TextBoxCustomization
import com.ul.emvco3ds.sdk.spec.ToolbarCustomization
import com.ul.emvco3ds.sdk.spec.UiCustomization

/**
 * CustomizationManager is the implementation; each method changes the given views in place and
 * returns nothing.
 */
interface LayoutCustomization {
    fun setToolbarCustomization(
        context: Context,
        toolbar: Toolbar,
        customization: ToolbarCustomization
    )

    /**
     * The input layout gets the border styling, while the separate TextView gets the text styling.
     */
    fun setTextBoxCustomization(
        context: Context,
        textBox: TextInputLayout,
        textView: TextView,
        customization: TextBoxCustomization
    )

    /**
     * Heading and non-heading labels get separate methods, because the customization holds
     * separate heading fields.
     */
    fun setLabelHeadingCustomization(
        context: Context,
        label: MaterialTextView,
        customization: LabelCustomization
    )

    fun setLabelNonHeadingCustomization(
        context: Context,
        label: MaterialTextView,
        customization: LabelCustomization
    )

    /**
     * buttonType selects how the button is drawn, so one ButtonCustomization can be applied
     * differently per button role.
     */
    fun setButtonCustomization(
        context: Context,
        button: MaterialButton,
        customization: ButtonCustomization,
        buttonType: UiCustomization.ButtonType
    )
}
