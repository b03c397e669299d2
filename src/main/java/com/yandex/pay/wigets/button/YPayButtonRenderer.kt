/*
 * Draws a payment button from three inputs (content state, personalization and host
 * configuration), which are held together in one mutable state object. Each render entry point
 * replaces one input and then redraws everything through updateState. That pass sets the colors
 * and logo, scales the view to the root height, picks a width level and hands off to the content,
 * loading or error drawing. The host configuration entry point also rebuilds the rounded ripple
 * background before redrawing. The width level from the last full pass can be read from outside,
 * and a single rotation animator is started only for loading and cancelled by the other two
 * states.
 */
package com.yandex.pay.wigets.button

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.widgets.button.PayButtonColors
import com.yandex.pay.widgets.button.PayButtonDrawables
import com.yandex.pay.widgets.button.PayButtonStrings
import com.yandex.pay.widgets.button.databinding.ButtonBinding
import com.yandex.pay.wigets.button.design.drawable.RoundedButtonDrawable
import com.yandex.pay.wigets.button.design.extension.getDpToPx
import com.yandex.pay.wigets.button.design.extension.getCompatDrawable
import com.yandex.pay.wigets.button.design.extension.isDarkMode
import com.yandex.pay.wigets.button.models.ButtonLevel
import com.yandex.pay.wigets.button.properties.ButtonColorScheme
import com.yandex.pay.wigets.button.properties.ButtonPersonalization
import com.yandex.pay.wigets.button.properties.LocaleCodes

internal open class YPayButtonRenderer(
    private val binding: ButtonBinding,
) {

    private val context: Context get() = binding.root.context

    private val rootHeight get() = binding.root.height

    private val rootWidth get() = binding.root.width

    /**
     * Width level from the last pass that got past the zero-width check; while the button view has
     * no width it keeps its previous value, starting at MAX.
     */
    var contentWidthLevel = ButtonLevel.MAX
        private set

    /**
     * A single instance is mutated in place by the render methods, so each call keeps the other
     * two inputs from earlier calls.
     */
    @Volatile
    private var state: YPayButtonState = YPayButtonState.getDefaultState()

    /**
     * Spins the loading icon a full turn each second without end; showLoadingState starts it and
     * the content and error paths cancel it.
     */
    private val loadingAnimator =
        ObjectAnimator.ofFloat(binding.loadingIcon, "rotation", 0F, 360F).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 1000
            interpolator = LinearInterpolator()
        }

    internal fun renderContentState(contentState: YPayButtonState.ContentState) {
        state.contentState = contentState
        updateState(state)
    }

    internal fun renderHostConfig(hostConfig: YPayButtonState.HostConfiguration) {
        state.hostConfiguration = hostConfig
        // The background depends only on host configuration, so it is rebuilt here and not on
        // every redraw.
        applyHostConfiguration(state.hostConfiguration)
        updateState(state)
    }

    internal fun renderPersonalization(personalizationConfig: ButtonPersonalization) {
        state.personalizationConfig = personalizationConfig
        updateState(state)
    }

    @Suppress("MagicNumber")
    private fun updateState(buttonState: YPayButtonState) {
        // Title and subtitle use different palettes: the title gets 900 or 0 and the subtitle 600
        // or 200, each flipping with the button's dark flag and the device night mode.
        val textColorRes = getTextColorRes(buttonState)
        binding.titleText.setTextColor(context.getColor(textColorRes))

        val tintColorRes = getTintColorRes(buttonState.hostConfiguration.colorScheme)
        binding.subtitleText.setTextColor(context.getColor(tintColorRes))

        val logoImg = getLogoResId(buttonState.hostConfiguration)
        binding.logoImage.setImageDrawable(context.getCompatDrawable(logoImg))

        // scale is the root height over the 52dp reference height. For example, a root of 39dp
        // gives 0.75, so the subtitle is hidden and the scale becomes 0.85.
        var scale = 1f
        var hideSubtitle = false
        // Scaling waits until the button view has been measured; before that scale stays 1 and the
        // width thresholds below are unscaled.
        if (binding.buttonView.height != 0) {
            scale = rootHeight.toFloat() / buttonHeightPx

            if (scale <= 0.75f) {
                binding.subtitleText.visibility = View.GONE
                hideSubtitle = true
                scale += 0.1f
            }

            // Above 1.3 the view is not scaled, but scale still multiplies the width thresholds
            // below.
            if (scale <= 1.3f) {
                binding.buttonView.scaleX = scale
                binding.buttonView.scaleY = scale
            }
        }

        // Without a measured width no level can be chosen, so the contents are not redrawn and
        // contentWidthLevel keeps its old value.
        if (binding.buttonView.width == 0) {
            return
        }

        // Thresholds grow with scale; for example, with a scale of 1.2 the root must be at least
        // 1.2 times MAX_WIDTH wide to reach the MAX level.
        val maxWidth = (YPayButton.MAX_WIDTH * scale).toInt()
        val mediumWidth = (YPayButton.MEDIUM_WIDTH * scale).toInt()

        // Ranges are tried in order, so a root exactly maxWidth wide lands in MAX, not MEDIUM; the
        // MIN branch leaves text sizes as the last level set them.
        contentWidthLevel = when (rootWidth) {
            in maxWidth..Int.MAX_VALUE -> {
                binding.titleText.textSize = 18F
                binding.subtitleText.textSize = 14F
                ButtonLevel.MAX
            }

            in mediumWidth..maxWidth -> {
                binding.titleText.textSize = 16F
                binding.subtitleText.textSize = 12F
                ButtonLevel.MEDIUM
            }

            else -> {
                ButtonLevel.MIN
            }
        }

        when (buttonState.contentState) {
            YPayButtonState.ContentState.CONTENT -> {
                renderContent(
                    personalization = buttonState.personalizationConfig,
                    level = contentWidthLevel,
                    colorScheme = buttonState.hostConfiguration.colorScheme,
                )
                // renderContent makes the subtitle visible whenever a subtitle string exists, so
                // the short-height hiding has to be applied again after it.
                if (hideSubtitle) {
                    binding.subtitleText.visibility = View.GONE
                }
            }

            YPayButtonState.ContentState.LOADING -> {
                showLoadingState(buttonState)
            }

            YPayButtonState.ContentState.ERROR -> {
                showErrorState(buttonState, contentWidthLevel)
            }
        }
    }

    /**
     * A method that can be overridden to override the behavior of rendering
     */
    protected open fun renderContent(
        personalization: ButtonPersonalization,
        level: ButtonLevel,
        colorScheme: ButtonColorScheme,
    ) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.loadingIcon.visibility = View.INVISIBLE
        binding.errorText.visibility = View.INVISIBLE
        loadingAnimator.cancel()

        // Subtitle and title resource ids come from the level; with neither split nor cashback,
        // only the cashback-and-split title is shown and the subtitle is hidden.
        val (subtitleText, titleText) = when {
            personalization.hasSplit && personalization.cashback != null -> {
                Pair(
                    level.cashbackAndSplitSubtitle,
                    level.cashbackAndSplitTitle,
                )
            }

            personalization.hasSplit && personalization.cashback == null -> {
                Pair(
                    level.splitOnlySubtitle,
                    level.splitOnlyTitle,
                )
            }

            !personalization.hasSplit && personalization.cashback != null -> {
                Pair(
                    level.cashbackOnlySubtitle,
                    level.cashbackOnlyTitle,
                )
            }

            else -> {
                Pair(null, level.cashbackAndSplitTitle)
            }
        }

        if (subtitleText != null) {
            // The cashback value, or an empty string when there is none, fills the string's format
            // argument before img tags are turned into drawables.
            val text = context.getString(subtitleText, personalization.cashback?.value ?: "")
            binding.subtitleText.text = text.saturateWithSubtitleImages(colorScheme)
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
        }

        if (titleText != null) {
            binding.titleText.text = context.getString(titleText)
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    private fun showErrorState(
        buttonState: YPayButtonState,
        contentWidthLevel: ButtonLevel,
    ) {
        binding.loadingIcon.visibility = View.INVISIBLE
        binding.contentLayout.visibility = View.INVISIBLE
        binding.errorText.visibility = View.VISIBLE

        binding.errorText.setTextColor(context.getColor(getTextColorRes(buttonState)))
        loadingAnimator.cancel()
        // Narrower levels get shorter error wording.
        when (contentWidthLevel) {
            ButtonLevel.MAX -> {
                binding.errorText.text = context.getString(PayButtonStrings.ypay_something_went_wrong)
            }

            ButtonLevel.MEDIUM -> {
                binding.errorText.text = context.getString(PayButtonStrings.ypay_something_wrong)
            }

            ButtonLevel.MIN -> {
                binding.errorText.text = context.getString(PayButtonStrings.ypay_error)
            }

            else -> {
                // no-op
            }
        }
    }

    private fun showLoadingState(buttonState: YPayButtonState) {
        binding.loadingIcon.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.INVISIBLE
        binding.errorText.visibility = View.INVISIBLE

        val asset = context.getCompatDrawable(PayButtonDrawables.ypay_ic_ellipse_loading)
        // The loading ring takes the same color as the title text.
        asset?.setTint(context.getColor(getTextColorRes(buttonState)))
        binding.loadingIcon.setImageDrawable(asset)
        loadingAnimator.start()
    }

    private fun getLogoResId(
        hostConfig: YPayButtonState.HostConfiguration,
    ): Int {
        val isDark = isDarkTheme(hostConfig.colorScheme)
        // The key is the locale code paired with the button's dark flag; a code with no entry
        // falls back to the English logo, chosen by device night mode rather than by the button
        // scheme.
        return logoResIdByLocaleAndTheme[LocaleCodes.getCode(hostConfig.locale) to isDark]
            ?: if (context.resources.isDarkMode) {
                PayButtonDrawables.ypay_ic_logo_dark_theme_en
            } else {
                PayButtonDrawables.ypay_ic_logo_light_theme_en
            }
    }

    private fun getTintColorRes(colorScheme: ButtonColorScheme): Int {
        return if (isDarkTheme(colorScheme)) {
            if (context.resources.isDarkMode) PayButtonColors.ypay_default_600 else PayButtonColors.ypay_default_200
        } else {
            if (context.resources.isDarkMode) PayButtonColors.ypay_default_200 else PayButtonColors.ypay_default_600
        }
    }

    protected fun String.saturateWithSubtitleImages(colorScheme: ButtonColorScheme): Spanned {
        return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT, createImageGetter(colorScheme), null)
    }

    private fun createImageGetter(colorScheme: ButtonColorScheme): Html.ImageGetter {
        // Resolves img sources in the subtitle HTML, and unknown sources get the cashback logo.
        // Each image is a square as wide as the subtitle text size in pixels, so it must run after
        // updateState has set that size.
        return Html.ImageGetter { source ->
            val drawableRes = when (source) {
                "image_cashback" -> {
                    PayButtonDrawables.ypay_container_plus_logo_black
                }

                "image_split" -> {
                    PayButtonDrawables.ypay_container_split_logo_black
                }

                else -> {
                    PayButtonDrawables.ypay_container_plus_logo_black
                }
            }
            val drawable = context.getCompatDrawable(drawableRes)!!

            drawable.setBounds(0,
                0,
                binding.subtitleText.textSize.toInt(),
                binding.subtitleText.textSize.toInt())

            drawable.setTint(context.getColor(getTintColorRes(colorScheme)))

            drawable
        }
    }

    private fun getTextColorRes(
        buttonState: YPayButtonState,
    ): Int {
        val isDark = isDarkTheme(buttonState.hostConfiguration.colorScheme)
        return if (isDark) {
            if (context.resources.isDarkMode) PayButtonColors.ypay_default_900 else PayButtonColors.ypay_default_0
        } else {
            if (context.resources.isDarkMode) PayButtonColors.ypay_default_0 else PayButtonColors.ypay_default_900
        }
    }

    /**
     * SYSTEM gives the opposite of the device night mode, so a device in night mode gets a light
     * button.
     */
    private fun isDarkTheme(config: ButtonColorScheme) = when (config) {
        ButtonColorScheme.DARK -> true
        ButtonColorScheme.LIGHT -> false
        ButtonColorScheme.SYSTEM -> !context.resources.isDarkMode
    }

    private fun applyHostConfiguration(
        hostConfig: YPayButtonState.HostConfiguration,
    ) {
        // The rounded shape carries the dark flag, outline and corner radius; it becomes the
        // ripple's content layer, and with a null mask the ripple is bounded by it.
        val drawable = RoundedButtonDrawable(
            isDarkTheme(hostConfig.colorScheme),
            hostConfig.hasOutline,
            context,
        )

        drawable.updateCornerRadius(hostConfig.cornerRadius)

        val edgeEffect = ResourcesCompat.getColor(
            context.resources,
            PayButtonColors.ypay_payment_button_edge_effect,
            context.theme,
        )

        val rippleColor = ColorStateList.valueOf(edgeEffect)
        binding.root.background = RippleDrawable(rippleColor, drawable, null)
    }

    private companion object {
        /**
         * Reference height in pixels that scale is measured against.
         */
        val buttonHeightPx = 52.getDpToPx()
    }

    /**
     * Keys pair a locale code from LocaleCodes with whether the button is dark.
     */
    private val logoResIdByLocaleAndTheme: Map<Pair<String, Boolean>, Int> = mapOf(
        ("ru" to false) to PayButtonDrawables.ypay_ic_logo_light_theme_ru,
        ("en" to false) to PayButtonDrawables.ypay_ic_logo_light_theme_en,
        ("ru" to true) to PayButtonDrawables.ypay_ic_logo_dark_theme_ru,
        ("en" to true) to PayButtonDrawables.ypay_ic_logo_dark_theme_en,
    )
}
