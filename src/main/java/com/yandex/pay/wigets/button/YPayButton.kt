/*
 * Custom FrameLayout button that inflates its layout binding and hands all visual work to a
 * YPayButtonRenderer. Color scheme, corner radius and outline flag come from XML attributes; those
 * initializers bypass the setters, so construction never renders. Afterwards each of the four
 * appearance properties re-renders only when its value changes, and render always sends all four
 * together as one HostConfiguration. Measurement clamps height into a range and raises width to a
 * minimum, and a size change schedules a render before the next draw.
 */
package com.yandex.pay.wigets.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import com.yandex.pay.widgets.button.PayButtonDimens
import com.yandex.pay.widgets.button.PayButtonStyleable
import com.yandex.pay.widgets.button.databinding.ButtonBinding
import com.yandex.pay.wigets.button.design.extension.getDp
import com.yandex.pay.wigets.button.design.extension.getDpToPx
import com.yandex.pay.wigets.button.properties.ButtonColorScheme
import com.yandex.pay.wigets.button.properties.ButtonPersonalization
import com.yandex.pay.wigets.button.properties.YPayLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.math.roundToInt

internal open class YPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's views sit inside this FrameLayout and the
     * renderer works on them.
     */
    val binding = ButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every host-config, content-state and personalization update goes through this renderer;
     * replacing it affects only later calls and triggers no render itself.
     */
    var configurator: YPayButtonRenderer = YPayButtonRenderer(binding)

    val buttonScope =
        CoroutineScope(
            SupervisorJob() +
                    Dispatchers.Main.immediate
        )

    open var buttonColorScheme: ButtonColorScheme = getButtonStyle(attrs)
        set(value) {
            // Equality guard: reassigning the same value skips a redundant render; the three
            // properties below follow the same pattern.
            if (field != value) {
                field = value
                render()
            }
        }

    /**
     * In pixels, as TypedArray.getDimension returns; falls back to the ypay_default_corner_radius
     * dimension when the attribute is absent.
     */
    var cornerRadius: Float = getCornerRadius(attrs)
        set(value) {
            if (field != value) {
                field = value
                render()
            }
        }

    var hasOutlineBorder: Boolean = hasOutlineBorder(attrs)
        set(value) {
            if (field != value) {
                field = value
                render()
            }
        }

    protected var locale: YPayLocale = YPayLocale.SYSTEM
        set(value) {
            if (field != value) {
                field = value
                render()
            }
        }

    /**
     * Content state goes straight to the renderer and does not rebuild the host configuration.
     */
    fun changeContentState(contentState: YPayButtonState.ContentState) {
        configurator.renderContentState(contentState)
    }

    fun initPersonalization(personalization: ButtonPersonalization) {
        configurator.renderPersonalization(personalization)
    }

    internal fun render() {
        configurator.apply {
            renderHostConfig(
                hostConfig = YPayButtonState.HostConfiguration(
                    colorScheme = buttonColorScheme,
                    cornerRadius = cornerRadius,
                    hasOutline = hasOutlineBorder,
                    locale = locale
                )
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Needed because construction never renders; this pushes the attribute values to the
        // renderer once attached.
        render()
    }

    override fun onDetachedFromWindow() {
        buttonScope.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // handle height constraints
        val resultedHeightSpec = when {
            // Only the size is replaced and the mode kept, so an AT_MOST spec larger than
            // MAX_HEIGHT stays AT_MOST but is capped at MAX_HEIGHT.
            MeasureSpec.getSize(heightMeasureSpec) > MAX_HEIGHT -> {
                MeasureSpec.makeMeasureSpec(MAX_HEIGHT, MeasureSpec.getMode(heightMeasureSpec))
            }

            // An UNSPECIFIED spec often carries size 0, so it also lands here, logs the error and
            // is raised to MIN_HEIGHT.
            MeasureSpec.getSize(heightMeasureSpec) < MIN_HEIGHT -> {
                // Posted rather than logged inline, so the message comes after the measure pass;
                // it repeats on each pass that hits this branch.
                post { Log.e("YandexPayButton", MIN_HEIGHT_ERROR_MESSAGE) }
                MeasureSpec.makeMeasureSpec(MIN_HEIGHT, MeasureSpec.getMode(heightMeasureSpec))
            }

            else -> heightMeasureSpec
        }

        val resultedWidthSpec = if (MeasureSpec.getSize(widthMeasureSpec) < MIN_WIDTH) {
            post { Log.e("YandexPayButton", MIN_WIDTH_ERROR_MESSAGE) }
            MeasureSpec.makeMeasureSpec(MIN_WIDTH, MeasureSpec.getMode(widthMeasureSpec))
        } else {
            widthMeasureSpec
        }

        super.onMeasure(resultedWidthSpec, resultedHeightSpec)
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        // One-shot listener: renders once layout with the new size is done, just before the next
        // draw.
        doOnPreDraw { render() }
    }

    private fun getButtonStyle(attrs: AttributeSet?): ButtonColorScheme {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, PayButtonStyleable.YPayButton, 0, 0)
        val colorSchemeId = try {
            typedArray.getInt(PayButtonStyleable.YPayButton_ypay_color_scheme, 0)
        } finally {
            // Recycled in finally so the TypedArray is released even when reading fails.
            typedArray.recycle()
        }
        // The attribute integer indexes ButtonColorScheme by ordinal, default 0 meaning the first
        // constant; a value past the last constant throws and aborts construction.
        return ButtonColorScheme.values().getOrNull(colorSchemeId)
            ?: throw IllegalStateException("Unsupported color scheme: $colorSchemeId")
    }

    private fun getCornerRadius(attrs: AttributeSet?): Float {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            PayButtonStyleable.YPayButton,
            0,
            0
        )
        val defaultRadius = resources.getDimension(PayButtonDimens.ypay_default_corner_radius)

        return try {
            typedArray.getDimension(PayButtonStyleable.YPayButton_ypay_corner_radius, defaultRadius)
        } finally {
            typedArray.recycle()
        }
    }

    private fun hasOutlineBorder(attrs: AttributeSet?): Boolean {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            PayButtonStyleable.YPayButton,
            0,
            0
        )

        return try {
            typedArray.getBoolean(PayButtonStyleable.YPayButton_ypay_has_outline_border, true)
        } finally {
            typedArray.recycle()
        }
    }

    companion object {
        private const val MAX_BUTTON_HEIGHT_DP = 100
        private const val MIN_BUTTON_HEIGHT_DP = 45
        private const val MIN_BUTTON_WIDTH_DP = 100
        private const val MEDIUM_BUTTON_WIDTH_DP = 160
        private const val MAX_BUTTON_WIDTH_DP = 220

        private val MAX_HEIGHT = MAX_BUTTON_HEIGHT_DP.getDpToPx()
        private val MIN_HEIGHT = MIN_BUTTON_HEIGHT_DP.getDpToPx()
        internal val MAX_WIDTH = MAX_BUTTON_WIDTH_DP.getDpToPx()
        internal val MEDIUM_WIDTH = MEDIUM_BUTTON_WIDTH_DP.getDpToPx()
        private val MIN_WIDTH = MIN_BUTTON_WIDTH_DP.getDpToPx()

        /**
         * The pixel threshold is converted back to dp and rounded, so the message states the limit
         * in whole dp.
         */
        private val MIN_HEIGHT_ERROR_MESSAGE =
            "YPayButton has incorrect height. Min height must be ${MIN_HEIGHT.getDp().roundToInt()} dp"
        private val MIN_WIDTH_ERROR_MESSAGE =
            "YPayButton has incorrect width. Min width must be ${MIN_WIDTH.getDp().roundToInt()} dp"
    }
}
