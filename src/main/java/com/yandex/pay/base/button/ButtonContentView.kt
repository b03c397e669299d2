/*
 * Draws the texts of a checkout payment button on top of the base renderer. It picks subtitle and
 * title string resources from whether split and cashback are offered and from the button level. It
 * then fills each text view, or hides the view when no resource applies.
 */
package com.yandex.pay.base.button

import androidx.core.view.isVisible
import com.yandex.pay.wigets.button.YPayButtonRenderer
import com.yandex.pay.wigets.button.models.ButtonLevel
import com.yandex.pay.wigets.button.properties.ButtonColorScheme
import com.yandex.pay.wigets.button.properties.ButtonPersonalization
import com.yandex.pay.widgets.button.databinding.ButtonBinding

internal class ButtonContentView(
    private val binding: ButtonBinding,
) : YPayButtonRenderer(binding) {

    private val context get() = binding.root.context

    override fun renderContent(
        personalization: ButtonPersonalization,
        level: ButtonLevel,
        colorScheme: ButtonColorScheme,
    ) = with(binding) {
        super.renderContent(personalization, level, colorScheme)

        // With neither split nor cashback there is no subtitle, and the title reuses the
        // cashback-and-split title mapper: the short title at MEDIUM, the long one at MAX, none at
        // MIN.
        val (subtitleResId, titleResId) = when {
            personalization.hasSplit && personalization.cashback != null -> {
                level.toCheckoutCashbackAndSplitSubtitle() to level.toCheckoutCashbackAndSplitTitle()
            }
            personalization.hasSplit && personalization.cashback == null -> {
                level.toCheckoutSplitOnlySubtitle() to level.toCheckoutSplitOnlyTitle()
            }
            !personalization.hasSplit && personalization.cashback != null -> {
                level.toCheckoutCashbackOnlySubtitle() to level.toCheckoutCashbackOnlyTitle()
            }
            else -> {
                null to level.toCheckoutCashbackAndSplitTitle()
            }
        }

        if (subtitleResId != null) {
            // The cashback value fills the string's format argument; in the split-only case
            // cashback is null and the elvis fallback is passed instead.
            subtitleText.text = context
                .getString(subtitleResId, personalization.cashback?.value ?: "")
                .saturateWithSubtitleImages(colorScheme)
            subtitleText.isVisible = true
        } else {
            subtitleText.isVisible = false
        }

        // At MIN every level mapper returns null, so both texts end up hidden.
        if (titleResId != null) {
            titleText.text = context.getString(titleResId)
            titleText.isVisible = true
        } else {
            titleText.isVisible = false
        }
    }

}
