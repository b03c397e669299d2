/*
 * Draws a compact Plus card and routes taps to callbacks supplied by the caller, using the same
 * flow as the large card. render chooses a layout from the card info's state and stores it, and
 * handleClick reads that stored state on each tap. Selection is shown by swapping the container
 * background instead of a radio icon. The subtitle holds the balance, an error message or an open
 * prompt with a trailing icon. init renders a default state so the lateinit state exists before
 * any click, and setup attaches one root click listener that a second call replaces.
 */
package com.yandex.pay.core.widgets.plus.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.clearCompoundDrawables
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.design.extensions.setCompoundDrawable
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.databinding.PlusCardSmallBinding

internal class SmallPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: PlusCardSmallBinding
    /**
     * Last rendered state, read by handleClick; it is set in init before the view can be clicked.
     */
    private lateinit var state: PlusCardStateView

    init {
        // This must run before the render call below, which reads the binding views.
        binding = PlusCardSmallBinding.inflate(LayoutInflater.from(context), this, true)
        render(PlusCardStateView.DEFAULT_STATE)
    }

    fun setup(
        onSelectPlusCardAction: (PlusCardInfo.CardId) -> Unit,
        onOpenPlusCardAction: () -> Unit,
        onRetrySyncCardWithBackend: (PlusCardInfo.CardId?) -> Unit,
    ) {
        binding.root.setOnClickListener {
            handleClick(onRetrySyncCardWithBackend, onOpenPlusCardAction, onSelectPlusCardAction)
        }
    }

    fun render(state: PlusCardStateView) {
        binding.logo.loadImage(state.info.logoUrl, state.info.cardNetworkImageRes)
        // Every branch sets the container background, the badge, the subtitle container and the
        // shimmer visibility, so a state change overwrites what the previous state showed.
        when (state.info.state) {
            is PlusCardInfo.PlusCardState.ReadyState -> bindActiveState(state.info, state.isSelected)
            is PlusCardInfo.PlusCardState.ErrorState -> showErrorState()
            PlusCardInfo.PlusCardState.IdleState -> showOpenState(state.info)
            PlusCardInfo.PlusCardState.LoadingState -> showDisabledState()
        }
        this.state = state
    }

    // Dispatches a click according to the card's current state.
    private fun handleClick(
        onRetrySyncCardWithBackend: (PlusCardInfo.CardId?) -> Unit,
        onOpenPlusCardAction: () -> Unit,
        onSelectPlusCardAction: (PlusCardInfo.CardId) -> Unit,
    ) {
        // Only ERROR_SYNCING_CARD triggers a retry, with a card id that may be null; other error
        // types and LoadingState ignore the tap.
        when (val state = state.info.state) {
            is PlusCardInfo.PlusCardState.ErrorState -> {
                when (state.errorType) {
                    PlusCardErrorType.ERROR_SYNCING_CARD -> onRetrySyncCardWithBackend(this.state.info.cardId)
                    else -> Unit
                }
            }
            PlusCardInfo.PlusCardState.ReadyState -> {
                // A ready card with no id ignores the tap.
                this.state.info.cardId?.let {
                    onSelectPlusCardAction(it)
                }
            }
            PlusCardInfo.PlusCardState.IdleState -> onOpenPlusCardAction()
            PlusCardInfo.PlusCardState.LoadingState -> Unit
        }
    }

    /**
     * Selected cards get the selected container drawable, and unselected cards get the plain one.
     */
    private fun bindActiveState(stateView: PlusCardInfo, isSelected: Boolean) {
        binding.background.background = context.getCompatDrawable(
            if (isSelected) {
                DrawableIds.ypay_box_main_container_selected
            } else {
                DrawableIds.ypay_box_main_container
            }
        )
        setBadge(stateView.cashback)
        // Removes the refresh or arrow icon left by the error or open layouts, since the balance
        // line must not show it.
        binding.subtitle.clearCompoundDrawables()
        val cardAmount = stateView.cardAmount
        // Shows the currency string when there is one; otherwise it hides the whole subtitle
        // container, not just the text.
        if (cardAmount?.currency() != null) {
            binding.subtitle.text = cardAmount.currency()
            binding.subtitle.setTextColor(context.getColor(ColorRes.ypay_default_500))
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitleContainer.visibility = View.VISIBLE
        } else {
            binding.subtitleContainer.visibility = View.GONE
        }
        binding.shimmerBalance.visibility = View.GONE
    }

    /**
     * The error layout uses the plain background and no badge, with a message in the negative
     * color and a refresh icon on the right.
     */
    private fun showErrorState() {
        binding.background.background = context.getCompatDrawable(
            DrawableIds.ypay_box_main_container
        )
        binding.badge.visibility = View.GONE
        binding.subtitleContainer.visibility = View.VISIBLE
        binding.subtitle.text =
            context.getString(YpayStringIds.ypay_something_wrong)
        binding.subtitle.setTextColor(context.getColor(ColorRes.ypay_text_negative))
        binding.subtitle.visibility = View.VISIBLE
        binding.subtitle.setCompoundDrawable(
            right = DrawableIds.ypay_ic_refresh,
        )
        binding.shimmerBalance.visibility = View.GONE
    }

    /**
     * The loading layout keeps the subtitle container visible but hides its text and icons and
     * shows the shimmer.
     */
    private fun showDisabledState() {
        binding.background.background = context.getCompatDrawable(
            DrawableIds.ypay_box_main_container
        )
        binding.subtitleContainer.visibility = View.VISIBLE
        binding.subtitle.clearCompoundDrawables()
        binding.badge.visibility = View.GONE
        binding.subtitle.visibility = View.GONE
        binding.shimmerBalance.visibility = View.VISIBLE
    }

    /**
     * The idle layout shows the cashback badge and an open prompt with a trailing arrow.
     */
    private fun showOpenState(stateView: PlusCardInfo) {
        binding.background.background = context.getCompatDrawable(
            DrawableIds.ypay_box_main_container
        )
        setBadge(stateView.cashback)
        binding.subtitleContainer.visibility = View.VISIBLE
        binding.subtitle.text =
            context.getString(YpayStringIds.ypay_open)
        binding.subtitle.setTextColor(context.getColor(ColorRes.ypay_default_500))
        binding.subtitle.visibility = View.VISIBLE
        binding.subtitle.setCompoundDrawable(
            right = DrawableIds.ypay_ic_arrow_short,
        )
        binding.shimmerBalance.visibility = View.GONE
    }

    /**
     * Shared by the ready and open layouts, while the error and loading layouts hide the badge
     * directly. A null cashback hides the badge; an amount of 3 shows the text 3.
     */
    private fun setBadge(cashback: PlusCardInfo.Cashback?) {
        binding.badge.apply {
            if (cashback != null) {
                text = cashback.amount.toString()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

}
