/*
 * A rounded main action button with a title and an optional formatted price, whose look depends on
 * a ButtonState. The constructor and update both go through applyState, which sets clickability
 * and the foreground for the state and then calls setElevatedEffectsForState. That method picks an
 * elevation and shadow colour and hands them to applyElevation. The elevation field is shared by
 * setElevation and the state logic, so a caller's elevation survives the DISABLED state. The title
 * comes from the MainButton styleable attribute and can be replaced later, while setOrderSum fills
 * the price text separately.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.databinding.MainButtonWithPriceBinding
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.StyleableIds
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.extensions.DensityUtils
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.setTextOrHide
import com.yandex.pay.core.design.format.CurrencyFormatter
import com.yandex.pay.core.widgets.buttons.MainButtonState.ButtonState
import java.util.Currency

@Suppress("RestrictedApi")
internal class MainButtonWithPrice @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = MainButtonWithPriceBinding.inflate(
        LayoutInflater.from(context), this,
    )

    // Last requested elevation, restored whenever the button becomes enabled or loading
    private var elevation = super.getElevation()
    /**
     * Starts as DISABLED and init applies it, so a new button is disabled and has no elevation
     * until update is called.
     */
    private var state = ButtonState.DISABLED

    @Suppress("SENSELESS_COMPARISON")
    override fun setElevation(elevation: Float) {
        // Stored before the state check, so a value set while DISABLED is kept even though the
        // DISABLED branch shows 0.
        this.elevation = elevation
        // state is still null while the View constructor applies the elevation attribute; init
        // applies the state afterwards.
        if (state == null) super.setElevation(elevation) else setElevatedEffectsForState(state)
    }

    public var title: String = readTitle(attrs)
        set(value) {
            // Only writes the view when the text changes; the initial value never goes through
            // this setter, which is why init sets binding.title itself.
            if (field != value) {
                field = value
                binding.title.text = value
            }
        }

    init {
        background = getCompatDrawable(DrawableIds.ypay_bg_main_button)
        binding.title.text = title

        // Applies the initial DISABLED state, replacing any elevation the View constructor applied
        // with 0 while keeping it stored.
        applyState(state)

        // Clipping to the rounded outline keeps the background and the loading shimmer foreground
        // inside the corners.
        clipToOutline = true
        outlineProvider = CornerOutlineProvider()
    }

    @Suppress("SameParameterValue")
    private fun applyElevation(elevation: Float, @androidx.annotation.ColorRes shadeColor: Int) {
        // Shadow colours can only be set from API 28; below that the elevation is forced to 0, so
        // older devices show no shadow in any state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            super.setElevation(elevation)
            super.setOutlineAmbientShadowColor(context.getColor(shadeColor))
            super.setOutlineSpotShadowColor(context.getColor(shadeColor))
        } else {
            super.setElevation(0f)
        }
    }

    private fun applyState(newState: ButtonState) {
        when (newState) {
            ButtonState.ENABLED -> applyEnabledState()
            ButtonState.DISABLED -> applyDisabledState()
            ButtonState.LOADING -> applyLoadingState()
            else -> Unit
        }

        // Runs after the state-specific setup so the shadow always matches the state just applied.
        setElevatedEffectsForState(newState)

        state = newState
    }

    private fun setElevatedEffectsForState(state: ButtonState) {
        val (elevation, shadeColor) = when (state) {
            // Example: after setElevation(8f) the button uses 8 with the brand colour on ENABLED
            // and LOADING, but 0 dp with the secondary text colour on DISABLED; any other state
            // returns and leaves the shadow untouched.
            ButtonState.LOADING, ButtonState.ENABLED -> this.elevation to ColorRes.ypay_static_brand
            ButtonState.DISABLED -> DensityUtils.dpF(0) to ColorRes.ypay_text_secondary
            else -> return
        }
        applyElevation(elevation, shadeColor)
    }

    private fun applyDisabledState() {
        isEnabled = false
        isClickable = false
        foreground = null
    }

    private fun applyEnabledState() {
        isEnabled = true
        isClickable = true
        foreground = null
    }

    private fun applyLoadingState() {
        // Only clicks are blocked here; isEnabled keeps whatever value the previous state set.
        isClickable = false

        // A fresh shimmer drawable is created and started on each entry into LOADING, and the
        // enabled and disabled paths drop it by clearing the foreground; create may return null,
        // hence the safe call.
        val shimmer = AnimatedVectorDrawableCompat.create(context, DrawableIds.ypay_bg_button_shimmer)
        foreground = shimmer

        shimmer?.start()
    }

    public fun setOrderSum(orderSum: String, currencyCode: CurrencyCode) {
        // Currency.getInstance throws IllegalArgumentException when the string is not a supported
        // ISO 4217 code, so currencyCode.toString() has to produce one.
        val currency = Currency.getInstance(currencyCode.toString())
        binding.price.setTextOrHide(CurrencyFormatter.format(currency, context.currentLocale, orderSum))
    }

    public fun update(newState: ButtonState) {
        // Skipping a repeated state avoids restarting the shimmer or reapplying elevation
        // needlessly.
        if (state == newState) return
        applyState(newState)
        state = newState
    }

    private fun readTitle(attrs: AttributeSet?): String {
        // Reads without a default style; recycle runs in finally so the TypedArray is released
        // even if reading throws, and a missing attribute yields an empty title.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.MainButton, 0, 0)
        val titleText = try {
            array.getString(StyleableIds.MainButton_title)
        } finally {
            array.recycle()
        }
        return titleText.orEmpty()
    }

    private inner class CornerOutlineProvider : ViewOutlineProvider() {
        /**
         * Read once when the provider is created; getOutline uses the view's current size, so the
         * rounded rect follows layout changes.
         */
        private val cornerRadius = context.resources.getDimension(DimenRes.ypay_button_corner_radius)

        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }
}
