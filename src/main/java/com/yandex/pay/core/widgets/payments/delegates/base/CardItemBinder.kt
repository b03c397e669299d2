/*
 * Fills a recycled card row from the holder's current UserCardContract each time the adapter binds
 * it. The delegate's view holder supplies the binding, context and item. Taps are forwarded as the
 * card id to the handler passed into baseCardDelegate. Every visual field is rewritten on each
 * call, so nothing from a previously shown item stays on screen.
 */
package com.yandex.pay.core.widgets.payments.delegates.base

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.databinding.BaseCardBinding
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

// Binds a user card item: click handling, card number, logo and accessory state.
internal class CardItemBinder(
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<UserCardContract, BaseCardBinding>,
    private val cardSelectionHandler: (UserCardInfo.CardId) -> Unit,
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so a partial rebind still redraws the whole row.
     */
    override fun invoke(items: List<Any>) = with(adapterDelegate.binding) {

        // Reads the item when the tap happens, so it reports whichever card the holder shows at
        // that moment.
        root.setOnClickListener {
            cardSelectionHandler(adapterDelegate.item.stateView.cardId)
        }

        val stateView = adapterDelegate.item.stateView
        cardInfo.text = adapterDelegate.context.getString(
            YpayStringIds.ypay_card_with_last4,
            stateView.last4Digits
        )
        // Passes the bank logo URL, which is null when the card has no logo, together with the
        // card network image resource.
        cardLogo.loadImage(
            stateView.bankLogo?.lightLogoUrl,
            stateView.cardNetworkImageRes,
        )

        // Every branch sets both the network text and the radio icon, because the row may have
        // shown another state before.
        when (adapterDelegate.item.accessoryState) {
            UserCardInfo.AccessoryState.SELECTED -> {
                cardNetwork.text = stateView.cardNetwork
                radioAccessoryState.setImageDrawable(
                    adapterDelegate.context.getCompatDrawable(DrawableIds.ypay_ic_card_item_radio_checked)
                )
            }
            UserCardInfo.AccessoryState.UNSELECTED -> {
                cardNetwork.text = stateView.cardNetwork
                radioAccessoryState.setImageDrawable(
                    adapterDelegate.context.getCompatDrawable(DrawableIds.ypay_ic_card_item_radio_not_checked)
                )
            }
            // Locked cards replace the plain network name with a formatted message that contains
            // it.
            UserCardInfo.AccessoryState.LOCKED -> {
                cardNetwork.text = adapterDelegate.context.getString(
                    YpayStringIds.ypay_shop_not_accept_card,
                    stateView.cardNetwork
                )
                radioAccessoryState.setImageDrawable(
                    adapterDelegate.context.getCompatDrawable(DrawableIds.ypay_ic_card_item_radio_locked)
                )
            }
        }
    }
}
