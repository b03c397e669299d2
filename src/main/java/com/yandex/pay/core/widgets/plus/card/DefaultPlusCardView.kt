/*
 * Draws a large Plus card row and routes taps on it to callbacks supplied by the caller. render
 * picks one of four layouts from the state inside the card info and then stores the whole rendered
 * state. handleClick reads that stored state on each tap, so a tap acts on whatever was last
 * rendered. The constructor renders a default state, so the lateinit field is set before any click
 * can arrive. setup wires the three callbacks into one click listener on the root view, and
 * calling it again replaces that listener.
 */
package com.yandex.pay.core.widgets.plus.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.strings.StringResources
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.databinding.PlusCardBigBinding

internal class DefaultPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: PlusCardBigBinding
    /**
     * Last state passed to render, read by handleClick to decide what a tap does; it is first
     * assigned in init, before the view can be clicked.
     */
    private lateinit var state: PlusCardStateView

    init {
        // Attaches the inflated layout to this FrameLayout; this must run before the render call
        // below, which touches the binding views.
        binding = PlusCardBigBinding.inflate(LayoutInflater.from(context), this, true)
        render(PlusCardStateView.DEFAULT_STATE)
    }

    /**
     * The callbacks are captured by the listener and called from handleClick on each tap; none of
     * them is called here.
     */
    fun setup(
        onSelectPlusCardAction: (PlusCardInfo.CardId) -> Unit,
        onOpenPlusCardAction: () -> Unit,
        onRetrySyncCard: (PlusCardInfo.CardId?) -> Unit,
    ) {
        binding.root.setOnClickListener {
            handleClick(onRetrySyncCard, onOpenPlusCardAction, onSelectPlusCardAction)
        }
    }

    /**
     * Each branch sets the visibility of the radio icon, logo, button, cashback badge, subline and
     * shimmer. The same views are reused when the state changes, so anything left over from the
     * previous state would otherwise stay on screen.
     */
    fun render(state: PlusCardStateView) {
        binding.logo.loadImage(state.info.logoUrl, state.info.cardNetworkImageRes)
        when (state.info.state) {
            is PlusCardInfo.PlusCardState.ReadyState -> bindActiveState(state.info, state.isSelected)
            PlusCardInfo.PlusCardState.IdleState -> showOpenState(state.info)
            is PlusCardInfo.PlusCardState.ErrorState -> showErrorState()
            PlusCardInfo.PlusCardState.LoadingState -> showDisabledState()
        }
        this.state = state
    }

    // Dispatches a click according to the card's current state.
    private fun handleClick(
        onRetrySyncCard: (PlusCardInfo.CardId?) -> Unit,
        onOpenPlusCardAction: () -> Unit,
        onSelectPlusCardAction: (PlusCardInfo.CardId) -> Unit,
    ) {
        // For example, an ErrorState with ERROR_SYNCING_CARD passes the card id, which may be
        // null, to the retry callback. Any other error type ignores the tap, and so does
        // LoadingState.
        when (val state = state.info.state) {
            is PlusCardInfo.PlusCardState.ErrorState -> {
                when (state.errorType) {
                    PlusCardErrorType.ERROR_SYNCING_CARD -> onRetrySyncCard(this.state.info.cardId)
                    else -> Unit
                }
            }
            PlusCardInfo.PlusCardState.ReadyState -> {
                // A ready card without an id ignores the tap instead of being selected.
                this.state.info.cardId?.let {
                    onSelectPlusCardAction(it)
                }
            }
            PlusCardInfo.PlusCardState.IdleState -> onOpenPlusCardAction()
            PlusCardInfo.PlusCardState.LoadingState -> Unit
        }
    }

    /**
     * In the ready layout the radio icon shows selection and the button is hidden. The cashback
     * amount, if there is one, appears as a badge.
     */
    private fun bindActiveState(state: PlusCardInfo, isSelected: Boolean) {
        binding.radioAccessory.setImageDrawable(
            context.getCompatDrawable(
                if (isSelected) {
                    DrawableIds.ypay_ic_card_item_radio_checked
                } else {
                    DrawableIds.ypay_ic_card_item_radio_not_checked
                }
            )
        )
        binding.radioAccessory.visibility = View.VISIBLE
        binding.logo.visibility = View.VISIBLE
        binding.button.visibility = View.GONE
        if (state.cashback != null) {
            binding.cashbackBadge.text = state.cashback.amount.toString()
            binding.cashbackBadge.visibility = View.VISIBLE
        } else {
            binding.cashbackBadge.visibility = View.GONE
        }
        val cardAmount = state.cardAmount
        // The balance line is shown only when the amount yields a currency string, which is
        // formatted into the balance resource; otherwise the line is hidden.
        if (cardAmount?.currency() != null) {
            // Clears any paint shader, because a shader on the paint would be drawn instead of the
            // text color set below.
            binding.sublineText.paint.shader = null
            binding.sublineText.text = resources.getString(
                YpayStringIds.ypay_plus_card_balance,
                cardAmount.currency(),
            )
            binding.sublineText.setTextColor(context.getColor(ColorRes.ypay_default_500))
            binding.sublineText.visibility = View.VISIBLE
        } else {
            binding.sublineText.visibility = View.GONE
        }
        binding.shimmerBalance.visibility = View.GONE
    }

    /**
     * The error layout shows the button with reload text and a short error message in the negative
     * text color. The radio icon is reset to unchecked even though it is hidden.
     */
    private fun showErrorState() {
        binding.radioAccessory.setImageDrawable(
            context.getCompatDrawable(DrawableIds.ypay_ic_card_item_radio_not_checked)
        )
        binding.radioAccessory.visibility = View.GONE
        binding.logo.visibility = View.VISIBLE
        binding.buttonText.text =
            context.getString(YpayStringIds.ypay_reload)
        binding.button.visibility = View.VISIBLE
        binding.cashbackBadge.visibility = View.GONE
        binding.sublineText.setTextColor(context.getColor(ColorRes.ypay_text_negative))
        binding.sublineText.text =
            context.getString(YpayStringIds.ypay_button_error_message_short)
        binding.sublineText.visibility = View.VISIBLE
        binding.shimmerBalance.visibility = View.GONE
    }

    /**
     * The loading layout shows the disabled radio icon and a shimmer in place of the balance and
     * cashback.
     */
    private fun showDisabledState() {
        binding.radioAccessory.setImageDrawable(
            context.getCompatDrawable(DrawableIds.ypay_ic_card_item_radio_disabled)
        )
        binding.radioAccessory.visibility = View.VISIBLE
        binding.logo.visibility = View.VISIBLE
        binding.button.visibility = View.GONE
        binding.cashbackBadge.visibility = View.GONE
        binding.sublineText.visibility = View.GONE
        binding.shimmerBalance.visibility = View.VISIBLE
    }

    /**
     * The idle layout shows the button with open text, and the cashback moves from the badge into
     * the subline.
     */
    private fun showOpenState(state: PlusCardInfo) {
        binding.radioAccessory.visibility = View.GONE
        binding.logo.visibility = View.VISIBLE
        binding.buttonText.text =
            resources.getString(YpayStringIds.ypay_open)
        binding.button.visibility = View.VISIBLE
        binding.cashbackBadge.visibility = View.GONE
        if (state.cashback != null) {
            binding.sublineText.setTextColor(context.getColor(ColorRes.ypay_static_cashback))
            // The amount is passed twice: once to choose the plural form and once as the format
            // argument. An amount of 5 picks the form for 5 and inserts 5 into the text.
            binding.sublineText.text = resources.getQuantityString(
                StringResources.ypay_plus_cashback_in_points,
                state.cashback.amount,
                state.cashback.amount,
            )
            binding.sublineText.visibility = View.VISIBLE
        } else {
            binding.sublineText.visibility = View.GONE
        }
        binding.shimmerBalance.visibility = View.GONE
    }

}
