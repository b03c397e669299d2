/*
 * Styled switch that sets its own thumb and track drawables, zero paddings and a minimum width,
 * then tints both parts by checked and enabled state. applyTints builds four state specs for the
 * track and four for the thumb. createColorStateList turns each set into a ColorStateList in which
 * every row pairs a state set with a resolved color.
 */
package com.yandex.pay.core.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.extensions.getColor

internal class SwitchToggle(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {

    /**
     * One row of a color state list: a color resource plus a checked and an enabled state
     * attribute. A negated attribute id means that state must be absent.
     */
    private class ColorStateSpec(
        val colorRes: Int,
        val checkedAttributeState: Int,
        val enableAttributeState: Int,
    )

    init {
        setThumbResource(Drawables.ypay_bg_switch_thumb)
        setTrackResource(Drawables.ypay_bg_switch_track)
        /**
         * Turning off enforced width stops SwitchCompat from sizing the switch from the thumb
         * width, leaving switchMinWidth as the lower bound.
         */
        setEnforceSwitchWidth(false)
        thumbTextPadding = 0
        switchPadding = 0
        /**
         * With no background, only the thumb and track are drawn.
         */
        background = null
        /**
         * The dimension resource is converted to whole pixels.
         */
        switchMinWidth = resources.getDimensionPixelSize(DimenRes.ypay_switch_toggle_width)
        /**
         * Tinting runs after the thumb and track drawables it colors are in place.
         */
        applyTints()
    }

    private fun createColorStateList(vararg colorStates: ColorStateSpec): ColorStateList {
        // Rows start empty and are filled by index below. states and colors always have the same
        // length, which ColorStateList needs to pair row i with color i.
        val states = Array(colorStates.size) { intArrayOf() }
        val colors = IntArray(colorStates.size)

        colorStates.forEachIndexed { index, colorStateSpec ->
            states[index] = intArrayOf(colorStateSpec.checkedAttributeState, colorStateSpec.enableAttributeState)
            // Colors are resolved to ints here rather than kept as resource ids.
            colors[index] = this.getColor(colorStateSpec.colorRes)
        }

        // ColorStateList takes the first row whose states all match the view's current states. The
        // four rows cover every checked and enabled combination, so each state gets exactly one
        // color; for example, checked and disabled matches only the second row.
        return ColorStateList(states, colors)
    }

    private fun applyTints() {
        // Track: active dark colors when checked and default colors when unchecked, each with its
        // own disabled variant.
        val trackSpecs = arrayOf(
            ColorStateSpec(
                colorRes = ColorRes.ypay_control_active_dark,
                checkedAttributeState = android.R.attr.state_checked,
                enableAttributeState = android.R.attr.state_enabled
            ),
            ColorStateSpec(
                colorRes = ColorRes.ypay_control_active_dark_disabled,
                checkedAttributeState = android.R.attr.state_checked,
                enableAttributeState = -android.R.attr.state_enabled
            ),
            ColorStateSpec(
                colorRes = ColorRes.ypay_control_default,
                checkedAttributeState = -android.R.attr.state_checked,
                enableAttributeState = android.R.attr.state_enabled
            ),
            ColorStateSpec(
                colorRes = ColorRes.ypay_control_default_disabled,
                checkedAttributeState = -android.R.attr.state_checked,
                enableAttributeState = -android.R.attr.state_enabled
            ),
        )
        trackTintList = createColorStateList(*trackSpecs)
        // The thumb color depends only on enabled: handle_default when enabled and handle_disabled
        // when disabled, whether or not the switch is checked.
        val thumbSpecs = arrayOf(
            ColorStateSpec(
                colorRes = ColorRes.ypay_control_handle_default,
                checkedAttributeState = android.R.attr.state_checked,
                enableAttributeState = android.R.attr.state_enabled
            ),
            ColorStateSpec(
                colorRes = ColorRes.ypay_control_handle_disabled,
                checkedAttributeState = android.R.attr.state_checked,
                enableAttributeState = -android.R.attr.state_enabled
            ),
            ColorStateSpec(
                colorRes = ColorRes.ypay_control_handle_default,
                checkedAttributeState = -android.R.attr.state_checked,
                enableAttributeState = android.R.attr.state_enabled
            ),
            ColorStateSpec(
                colorRes = ColorRes.ypay_control_handle_disabled,
                checkedAttributeState = -android.R.attr.state_checked,
                enableAttributeState = -android.R.attr.state_enabled
            ),
        )
        thumbTintList = createColorStateList(*thumbSpecs)
    }
}
