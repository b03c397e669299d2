/*
 * Builds the adapter delegate for the carousel's add-new-card tile and uses it for any item that
 * is an AddNewCardContract. On each bind it forwards taps on the tile to newCardSelectionHandler,
 * which takes no argument. It also sets the selected or the plain container background from
 * item.isSelected.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.databinding.CarouselNewCardBinding
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract

internal fun carouselNewCardDelegate(
    newCardSelectionHandler: () -> Unit,
): AdapterDelegate<List<Any>> {

    return adapterDelegateViewBinding<AddNewCardContract, Any, CarouselNewCardBinding>(
        viewBinding = NewCardViewBindingInflater,
        on = { item, _, _ -> item is AddNewCardContract },
        layoutInflater = NewCardLayoutInflaterFactory,
        block = {
            bind {
                binding.newCardData.setOnClickListener {
                    newCardSelectionHandler()
                }
                // Both branches assign a background on every bind, so a recycled tile never keeps
                // the highlight of an item that was selected before.
                val drawableRes = if (item.isSelected) {
                    DrawableIds.ypay_box_main_container_selected
                } else {
                    DrawableIds.ypay_box_main_container
                }
                binding.newCardData.background = context.getCompatDrawable(drawableRes)
            }
        }
    )
}
