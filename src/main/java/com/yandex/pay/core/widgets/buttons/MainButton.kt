/*
 * Renders a rounded primary action button whose look is driven by an immutable MainButtonState.
 * Assigning state runs applyState, which picks colors, clickability, shimmer foreground and shadow
 * for ENABLED, DISABLED or LOADING, shows the container for FULL or the icon for SMALL, and fills
 * in the title and optional subline. Initial size and title come from XML attributes and are
 * merged into the default state during init. Elevation is kept in its own field so the shadow can
 * be dropped for DISABLED and restored later, and setElevation goes through the same per-state
 * logic.
 */
package com.yandex.pay.core.widgets.buttons

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.StyleableIds
import com.yandex.pay.core.design.extensions.DensityUtils
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.core.widgets.databinding.MainButtonBinding
import com.yandex.pay.core.widgets.buttons.MainButtonState.ButtonState
import com.yandex.pay.core.widgets.buttons.MainButtonState.Size2

public class MainButton @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
) {
    private val binding: MainButtonBinding = MainButtonBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    // Elevation restored for the enabled and loading states
    private var elevation: Float = super.getElevation()

    @Volatile
    public var state: MainButtonState = MainButtonState.DEFAULT_STATE
        set(value) {
            field = value
            // The state is re-applied on every assignment, even of an equal value; updateState is
            // the path that skips redundant updates.
            applyState(value)
        }

    init {
        background = getCompatDrawable(DrawableIds.ypay_box_bg_main_button)

        val title = readTitle(attrs)
        val size = readSize(attrs)
        // Assigning through the setter applies the default ENABLED state right away, and
        // applyEnabledStyle sets the background again for the chosen color scheme.
        state = state.copy(
            size = size,
            titleText = title,
        )
        clipToOutline = true
        outlineProvider = RoundOutlineProvider()
    }

    private fun readSize(attrs: AttributeSet?): Size2 {
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.MainButton, 0, 0)
        try {
            val size = ta.getInt(StyleableIds.MainButton_size, 0)
            // The attribute value is used as the enum index: a missing attribute or 0 gives FULL,
            // 1 gives SMALL, and 2 makes getOrNull return null, so the constructor throws.
            return Size2.values().getOrNull(size)
                ?: throw IllegalStateException("Unsupported size: $size")
        } finally {
            // The TypedArray is recycled in finally, so it is returned even when the size is
            // rejected.
            ta.recycle()
        }
    }

    private fun readTitle(attrs: AttributeSet?): String {
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.MainButton, 0, 0)
        try {
            val title = ta.getString(StyleableIds.MainButton_title)
            return title.orEmpty()
        } finally {
            ta.recycle()
        }
    }

    private fun applyState(newState: MainButtonState) {
        when (newState.buttonState) {
            ButtonState.ENABLED -> applyEnabledStyle()
            ButtonState.DISABLED -> applyDisabledStyle()
            ButtonState.LOADING -> applyLoadingStyle()
        }

        when (newState.size) {
            Size2.SMALL -> {
                binding.container.hide()
                binding.icon.show()
            }
            Size2.FULL -> {
                binding.container.show()
                binding.icon.hide()
            }
        }

        binding.titleText.text = newState.titleText
        if (newState.sublineText == null) {
            binding.titleSubtext.visibility = GONE
        } else {
            binding.titleSubtext.text = newState.sublineText
            binding.titleSubtext.visibility = VISIBLE
        }

        setElevatedEffectsForState(newState.buttonState)
    }

    private fun applyDisabledStyle() {
        binding.titleText.setTextColor(context.getColor(ColorRes.ypay_text_quaternary))
        binding.titleSubtext.setTextColor(context.getColor(ColorRes.ypay_text_quaternary))
        // The disabled style leaves the background as last set and removes any loading shimmer
        // from the foreground.
        isEnabled = false
        isClickable = false
        foreground = null
    }

    private fun applyEnabledStyle() {
        // The style methods read the state property, which the setter has already replaced with
        // newState, so isInverseColors comes from the new state.
        binding.titleText.setTextColor(context.getColor(if (state.isInverseColors) ColorRes.ypay_text_primary else ColorRes.ypay_text_primary_inverted))
        binding.titleSubtext.setTextColor(context.getColor(ColorRes.ypay_text_secondary_inverted))
        background = getCompatDrawable(
            if (state.isInverseColors) DrawableIds.ypay_box_bg_main_button_inverted else DrawableIds.ypay_box_bg_main_button
        )
        isEnabled = true
        isClickable = true
        foreground = null
    }

    private fun applyLoadingStyle() {
        binding.titleText.setTextColor(context.getColor(if (state.isInverseColors) ColorRes.ypay_text_tertiary else ColorRes.ypay_text_tertiary_inverted))
        // Loading blocks clicks but leaves isEnabled as it was. Each call creates and starts a new
        // shimmer drawable; if create returns null, no foreground is shown.
        isClickable = false
        val loadingDrawable =
            AnimatedVectorDrawableCompat.create(context, DrawableIds.ypay_bg_button_shimmer)
        foreground = loadingDrawable
        loadingDrawable?.start()
    }

    private fun applyElevation(elevation: Float, shadeColor: Int) {
        // Shadow colors can only be set from API 28 (P), so older versions get no elevation at all
        // instead of a default-colored shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            super.setElevation(elevation)
            outlineAmbientShadowColor = context.getColor(shadeColor)
            outlineSpotShadowColor = context.getColor(shadeColor)
        } else {
            super.setElevation(0f)
        }
    }

    /**
     * ENABLED and LOADING restore the stored elevation. DISABLED flattens the view to 0 but keeps
     * the stored value, so switching back to ENABLED brings the shadow back.
     */
    private fun setElevatedEffectsForState(state: ButtonState) {
        when (state) {
            ButtonState.ENABLED, ButtonState.LOADING -> {
                applyElevation(
                    elevation = elevation,
                    shadeColor = ColorRes.ypay_button_primary_normal
                )
            }
            ButtonState.DISABLED -> {
                applyElevation(
                    elevation = DensityUtils.dpF(0),
                    shadeColor = ColorRes.ypay_button_disabled
                )
            }
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun setElevation(elevation: Float) {
        // The requested value is stored first so the next ENABLED or LOADING state reuses it;
        // while DISABLED, the call still leaves the view flat.
        this.elevation = elevation
        // state is still null while the View constructor applies the elevation attribute; init
        // applies the state afterwards.
        if (state == null) super.setElevation(elevation) else setElevatedEffectsForState(state.buttonState)
    }

    public fun updateState(state: ButtonState) {
        // Returning early when the mode is unchanged means a repeated LOADING update does not
        // restart the shimmer.
        if (this.state.buttonState == state) {
            return
        }
        this.state = this.state.copy(buttonState = state)
    }

    private inner class RoundOutlineProvider : ViewOutlineProvider() {
        private val cornerRadius = context.resources.getDimensionPixelSize(DimenRes.ypay_button_corner_radius)

        override fun getOutline(view: View, outline: Outline) {
            // The outline covers the current view bounds; with clipToOutline set in init, drawing
            // is clipped to this rounded shape. The corner radius is read once, when the provider
            // is created.
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
        }
    }
}
