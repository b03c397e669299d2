/*
 * A selectable card row for a card list. The constructor builds the same fixed-height,
 * horizontally margined ConstraintLayout as the footer row and inflates the card item into it.
 * update then renders a Card: its masked number, accessibility description, bank logo and one of
 * three accessory looks chosen by AccessoryType. Three accessibility objects report the matching
 * selected and enabled flags with the Button class. Clicks go to the inflated root, so a locked
 * card, whose root is made non-clickable, stops taking taps.
 */
package com.yandex.pay.base.presentation.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import coil.request.ImageRequest
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.base.databinding.CardListItemCardBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.loadImageWith
import com.yandex.pay.core.design.extensions.show

@Suppress("ViewConstructor")
internal class CardSelectionView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val container: ConstraintLayout
    private val binding: CardListItemCardBinding

    /**
     * The listener goes on binding.root, the same view whose isClickable update toggles per
     * accessory type.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    init {
        val inflatedLayout = ConstraintLayout(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(DimenRes.ypay_card_item_height),
        )
        val margin = resources.getDimensionPixelSize(DimenRes.ypay_grid_24)
        layoutParams.setMargins(margin, 0, margin, 0)
        inflatedLayout.layoutParams = layoutParams
        addView(inflatedLayout)
        container = inflatedLayout
        binding = CardListItemCardBinding.inflate(LayoutInflater.from(context), container)
        val self = binding.root

        @Suppress("DEPRECATION")
        self.foreground = self.getCompatDrawable(DrawableIds.ypay_ripple_card)
        // Clickable and focusable from the start, so the ripple responds even before the first
        // update call.
        self.isClickable = true
        self.isFocusable = true
    }

    // Loads the bank logo, falling back to the unknown bank icon
    private fun setCardLogo(card: Card) {
        // With a logo, the URL is picked for the current dark-mode setting and CardImageFallback
        // covers failed or null loads; with no logo the unknown-bank drawable is loaded directly.
        card.bankLogo
            ?.let {
                binding.ypayCardItemImage.loadImageWith(
                    data = it.getAvailableUrl(resources.isDarkMode),
                    CardImageFallback,
                )
            }
            ?: binding.ypayCardItemImage.loadImageWith(data = DrawableIds.ypay_ic_unknown_bank)
    }

    public fun update(card: Card) {
        // Reset to clickable first; only the Locked branch turns it off again.
        binding.root.isClickable = true

        binding.ypayCardTitle.show()
        binding.ypayCardItemImage.show()
        binding.ypayCardTitle.text = card.maskedCard
        // The description is set on the title view, so screen readers announce it instead of the
        // masked number.
        binding.ypayCardTitle.contentDescription = card.accessibilityDescription

        setCardLogo(card)

        // Every branch sets the radio icon, error visibility, clickability, background and
        // accessibility info, so switching states leaves nothing over from the previous one.
        when (card.accessoryType) {
            AccessoryType.Unselected -> {
                binding.cardItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ypay_ic_card_item_radio_not_checked,
                        context.theme,
                    ),
                )
                binding.ypayCardError.hide()
                binding.root.isClickable = true
                binding.root.background = null
                binding.root.setAccessibilityNodeClassInfo(UnselectedAccessibilityAction,
                )
            }
            AccessoryType.Selected -> {
                binding.cardItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ypay_ic_card_item_radio_checked,
                        context.theme,
                    ),
                )
                binding.ypayCardError.hide()
                binding.root.isClickable = true
                // Only the selected card gets the highlighted background; the other branches clear
                // it to null.
                binding.root.background = ResourcesCompat.getDrawable(
                    resources,
                    DrawableIds.ypay_bg_selected_card,
                    context.theme,
                )
                binding.root.setAccessibilityNodeClassInfo(SelectedAccessibilityAction,
                )
            }
            AccessoryType.Locked -> {
                binding.cardItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ypay_ic_card_item_radio_locked,
                        context.theme,
                    ),
                )
                // Locked shows the error view and blocks taps on the root, and its accessibility
                // info reports the row as disabled.
                binding.ypayCardError.show()
                binding.root.isClickable = false
                binding.root.background = null
                binding.root.setAccessibilityNodeClassInfo(LockedAccessibilityAction,
                )
            }
        }
    }

    /**
     * Passed to loadImageWith as the request configuration. Invoking it sets the unknown-bank
     * drawable as the error and fallback image.
     */
    private object CardImageFallback : (ImageRequest.Builder) -> Unit {
        override fun invoke(
            builder: ImageRequest.Builder,
        ) {
            builder.error(DrawableIds.ypay_ic_unknown_bank)
            builder.fallback(DrawableIds.ypay_ic_unknown_bank)
        }
    }

    /**
     * Passed to setAccessibilityNodeClassInfo; it announces the row as an enabled, unselected
     * Button.
     */
    private object UnselectedAccessibilityAction : (AccessibilityNodeInfoCompat) -> Unit {
        override fun invoke(info: AccessibilityNodeInfoCompat) {
            info.className = Button::class.java.name
            info.isSelected = false
            info.isEnabled = true
        }
    }

    /**
     * Announces a locked row as a disabled, unselected Button, matching its non-clickable root.
     */
    private object LockedAccessibilityAction : (AccessibilityNodeInfoCompat) -> Unit {
        override fun invoke(info: AccessibilityNodeInfoCompat) {
            info.className = Button::class.java.name
            info.isSelected = false
            info.isEnabled = false
        }
    }

    /**
     * Announces the chosen card as a selected, enabled Button.
     */
    private object SelectedAccessibilityAction : (AccessibilityNodeInfoCompat) -> Unit {
        override fun invoke(info: AccessibilityNodeInfoCompat) {
            info.className = Button::class.java.name
            info.isSelected = true
            info.isEnabled = true
        }
    }

    /**
     * Input to update; a null bankLogo makes the row show the unknown-bank icon.
     */
    public data class Card(
        val accessoryType: AccessoryType,
        private val name: String,
        public val maskedCard: String,
        val bankLogo: BankLogo?,
        public val accessibilityDescription: String,
    )

    /**
     * Chooses the radio icon, background, clickability and accessibility flags applied in update.
     */
    public enum class AccessoryType {
        Unselected,
        Locked,
        Selected,
    }
}
