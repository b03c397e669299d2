/*
 * Builds the adapter delegate that shows a saved user card in the payment carousel. It claims any
 * list item that is a UserCardContract and inflates its view through CardLayoutInflaterFactory and
 * CardViewBindingInflater. On every bind it fills in the last four digits, the network name and
 * the logo, and sets the background from the accessory state. Taps on the card go to the supplied
 * handler with that card's id.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.databinding.CarouselCardBinding
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo.AccessoryState

internal fun carouselCardDelegate(
    cardSelectionHandler: (UserCardInfo.CardId) -> Unit,
): AdapterDelegate<List<Any>> {

    return adapterDelegateViewBinding<UserCardContract, Any, CarouselCardBinding>(
        viewBinding = CardViewBindingInflater,
        on = { item, _, _ -> item is UserCardContract },
        layoutInflater = CardLayoutInflaterFactory,
        block = {
            bind {
                // The listener is replaced on each bind, so a recycled view reports the id of the
                // item it currently shows, not the item it was created for.
                binding.smallPlusCardData.setOnClickListener {
                    cardSelectionHandler(item.stateView.cardId)
                }

                binding.last4.text = getString(
                    YpayStringIds.ypay_card_last4_small,
                    item.stateView.last4Digits
                )
                binding.network.text = item.stateView.cardNetwork

                // Null if bankLogo is null or has no light URL. The network image resource is
                // passed alongside it in every case.
                val cardLogoUrl = item.stateView.bankLogo?.lightLogoUrl
                binding.logo.loadImage(
                    cardLogoUrl,
                    item.stateView.cardNetworkImageRes,
                )

                // Any other accessory state uses the plain container background.
                val drawableRes = when (item.accessoryState) {
                    AccessoryState.SELECTED -> DrawableIds.ypay_box_main_container_selected
                    AccessoryState.UNSELECTED -> DrawableIds.ypay_box_main_container
                    else -> DrawableIds.ypay_box_main_container
                }

                // Reached for every accessory state.
                binding.smallPlusCardData.background = context.getCompatDrawable(drawableRes)
            }
        }
    )
}
