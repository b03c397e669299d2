/*
 * Bind step for the Plus card tile: on each bind it renders the holder's current item.plusCardInfo
 * into the card view. The payload list is never read, so every rebind is a full render.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.core.widgets.databinding.CarouselPlusCardBinding
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract

internal class PlusCardBindingAction(
    private val adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<PlusCardContract, CarouselPlusCardBinding>,
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        with(adapterDelegateViewBinding) {
            binding.smallPlusCard.render(item.plusCardInfo)
        }
    }
}
