/*
 * Applies the card-challenge customization objects (toolbar, text box, labels, buttons) to the
 * Android views that show them. Each entry point first sets the view-specific parts, such as
 * background, stroke and corner radius, and then ends in applyTextStyle for font size, color and
 * typeface. Color strings are hex with an optional leading '#'. Button backgrounds are built by
 * the two create methods and wrapped in a ScaleDrawable that trims their height. Fields left empty
 * in a customization leave that view property as it was, or fall back to a resource color where
 * the code names one.
 */
package com.garsatia.feature.presentation.customization

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.garsatia.threeDS2.main.common.utils.Extensions.ifNotEmpty
import com.garsatia.threeDS2.main.common.utils.Extensions.ifNotMatching
import com.garsatia.threeDS2.main.common.utils.Extensions.orUnit
import com.garsatia.threeDS2.main.common.utils.Extensions.orZero
import com.garsatia.threeDS2.main.common.utils.ScreenUtils
import com.garsatia.threeds2service.R
import com.ul.emvco3ds.sdk.spec.ButtonCustomization
import com.ul.emvco3ds.sdk.spec.Customization
import com.ul.emvco3ds.sdk.spec.InvalidInputException
import com.ul.emvco3ds.sdk.spec.LabelCustomization
import com.ul.emvco3ds.sdk.spec.TextBoxCustomization
import com.ul.emvco3ds.sdk.spec.ToolbarCustomization
import com.ul.emvco3ds.sdk.spec.UiCustomization

/**
 * Keeps no state, so one instance can style any number of screens.
 */
class CustomizationManager : LayoutCustomization {
    @Keep
    companion object {}
    override fun setToolbarCustomization(
        context: Context,
        toolbar: Toolbar,
        customization: ToolbarCustomization
    ) {
        // The title is looked up by id inside the toolbar, so the toolbar layout must contain a
        // MaterialTextView with id headerTitle.
        val title = toolbar.findViewById<MaterialTextView>(R.id.headerTitle).apply {
            text = customization.headerText
        }

        customization.backgroundColor?.ifNotEmpty {
            // The hex string is parsed as a Long before toInt so that 8-digit ARGB values with a
            // high alpha, such as FF112233, do not overflow; the low 32 bits become a negative Int
            // with the same color bits.
            toolbar.setBackgroundColor(it.trim('#').toLong(16).toInt())
        }

        applyTextStyle(context, customization, title)
    }

    override fun setTextBoxCustomization(
        context: Context,
        textBox: TextInputLayout,
        textView: TextView,
        customization: TextBoxCustomization
    ) {
        // The stroke width falls back to zero through orZero when ifNotMatching gives no value.
        val boxStrokeWidth = customization.borderWidth.ifNotMatching { -1 }
        textBox.setBoxStrokeWidth(boxStrokeWidth.orZero())

        // Without a border color the stroke uses the dark input-text color resource.
        val color = customization.borderColor.ifNotEmpty { it.trim('#').toLong(16).toInt() }
            ?: ContextCompat.getColor(context, R.color.garsatia_color_input_text_dark)
        // The first set matches only when all eight states hold at once; the empty second set
        // matches any state, so in practice every state resolves to the same color.
        val states = arrayOf(
            intArrayOf(
                android.R.attr.state_pressed,
                android.R.attr.state_focused,
                android.R.attr.state_enabled,
                android.R.attr.state_window_focused,
                android.R.attr.state_selected,
                android.R.attr.state_activated,
                android.R.attr.state_active,
                android.R.attr.state_hovered
            ),
            intArrayOf()
        )
        val colorStates = intArrayOf(
            color,
            color,
            color,
            color,
            color,
            color,
            color,
            color
        )
        textBox.setBoxStrokeColorStateList(
            ColorStateList(states, colorStates)
        )

        // One radius is used for all four corners, defaulting to zero.
        customization.cornerRadius.ifNotMatching { -1 }?.toFloat().orZero().apply {
            textBox.setBoxCornerRadii(
                this,
                this,
                this,
                this
            )
        }

        applyTextStyle(context, customization, textView).orUnit()
    }

    override fun setLabelHeadingCustomization(
        context: Context,
        label: MaterialTextView,
        customization: LabelCustomization
    ) {
        // Headings read the heading-specific size, color and font fields instead of the shared
        // text fields used by applyTextStyle.
        customization.headingTextFontSize.ifNotMatching { -1 }?.let { label.textSize = it.toFloat() }
        customization.headingTextColor.ifNotEmpty { label.setTextColor(it.trim('#').toLong(16).toInt()) }
        customization.headingTextFontName.ifNotEmpty { label.typeface = Typeface.createFromAsset(context.assets, it) }.orUnit()

    }

    /**
     * Non-heading labels use only the general text fields of the customization.
     */
    override fun setLabelNonHeadingCustomization(
        context: Context,
        label: MaterialTextView,
        customization: LabelCustomization
    ) {
        applyTextStyle(context, customization, label)
    }

    @Throws(InvalidInputException::class)
    override fun setButtonCustomization(
        context: Context,
        button: MaterialButton,
        customization: ButtonCustomization,
        buttonType: UiCustomization.ButtonType
    ) {
        val transparentBackgroundColor = ContextCompat.getColor(context, R.color.garsatia_color_transparent_background)
        val backgroundColor = customization.backgroundColor
        var color = transparentBackgroundColor
        // A supplied color wins; an empty one falls back to the primary color resource, so the
        // initial transparent value is always overwritten.
        backgroundColor.ifNotEmpty {
            color = it.trim('#').toLong(16).toInt()
        } ?: run {
            color = ContextCompat.getColor(context, R.color.garsatia_color_primary)
        }
        when (buttonType) {
            UiCustomization.ButtonType.RESEND -> {
                // RESEND buttons are drawn as an outline whose stroke uses the resolved color.
                customization.cornerRadius.ifNotMatching { -1 }?.let {
                    // Set stroked button background
                    button.background = createStrokedButtonBackground(
                        context,
                        customization,
                        color
                    )
                }
                // The tint is set to transparent so it does not paint over the outline drawable.
                button.backgroundTintList = ColorStateList.valueOf(transparentBackgroundColor)
            }
            else -> {
                customization.cornerRadius.ifNotMatching { -1 }?.let {
                    // Set rounded button background
                    button.background = createRoundedButtonBackground(customization)
                }
                // Tint only when a background color was supplied
                backgroundColor.isNotEmpty().takeIf { it }?.let {
                    button.backgroundTintList = ColorStateList.valueOf(color)
                }
            }
        }

        applyTextStyle(context, customization, button)
    }

    fun applyTextStyle(
        context: Context,
        customization: Customization,
        view: TextView
    ) {
        // TextView.textSize takes scaled pixels (sp), so a value of 16 means 16sp.
        customization.textFontSize.ifNotMatching { -1 }?.let { view.textSize = it.toFloat() }
        customization.textColor.ifNotEmpty { view.setTextColor(it.trim('#').toLong(16).toInt()); }
        customization.textFontName.ifNotEmpty {
            // The font name is an asset path; Typeface.createFromAsset throws if that asset does
            // not exist.
            view.typeface = Typeface.createFromAsset(context.assets, it)
        }.orUnit()
    }

    fun createRoundedButtonBackground(customization: ButtonCustomization): ScaleDrawable {
        val background = GradientDrawable()
        // A missing radius leaves square corners (radius 0).
        customization.cornerRadius.ifNotMatching { -1 }
            ?.toFloat().orZero().apply {
                background.cornerRadius = this
            }

        // With width scale 0 and height scale 0.15, the level sets how much height is removed; at
        // level 1 a 48px tall view draws 48 - int(48 * 9999 * 0.15 / 10000) = 41px, centered.
        val scaleDrawable = ScaleDrawable(background, Gravity.CENTER, 0f, 0.15f)
        // A ScaleDrawable at level 0 draws nothing, so the level must be set above zero.
        scaleDrawable.level = 1
        return scaleDrawable
    }

    fun createStrokedButtonBackground(
        context: Context,
        customization: ButtonCustomization,
        color: Int
    ): ScaleDrawable {
        val background = ShapeDrawable()
        customization.cornerRadius.ifNotMatching { -1 }
            ?.toFloat().orZero().apply {
            val radius = this
            // RoundRectShape takes eight values, an x and a y radius for each corner; with no
            // inset or inner radii the shape is one solid rounded rectangle.
            background.shape = RoundRectShape(
                floatArrayOf(
                    radius, radius, radius, radius,
                    radius, radius, radius, radius
                ),
                null, null
            )
        }

        // STROKE style paints only the outline, leaving the inside see-through.
        background.paint.style = Paint.Style.STROKE
        // Set 2 dp stroke width
        background.paint.strokeWidth = ScreenUtils.convertDpToPx(context, 2).toFloat()
        // A square cap squares off the ends of the stroke.
        background.paint.strokeCap = Paint.Cap.SQUARE

        // Set stroke paint color
        background.paint.color = color
        val scaleDrawable = ScaleDrawable(background, Gravity.CENTER, 0f, 0.15f)
        scaleDrawable.level = 1
        return scaleDrawable
    }
}
