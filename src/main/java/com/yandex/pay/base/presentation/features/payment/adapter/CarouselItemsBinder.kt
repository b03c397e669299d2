/*
 * Turns a CarouselItem into one ordered list of card contracts and hands it to the carousel widget
 * on each bind, ignoring any payloads.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.SplitItemsBinding
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.CarouselItem
import com.yandex.pay.core.widgets.payments.contracts.CardContract

internal class CarouselItemsBinder(
    private val adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<*, *>
) : (List<Any?>) -> Unit {
    override fun invoke(payload: List<Any?>) {
        val binding = adapterDelegateViewBinding.binding as SplitItemsBinding
        val item =
            adapterDelegateViewBinding.item as CarouselItem
        // The order is fixed: the optional plus card first, then the user cards in their given
        // order, then the optional add-new-card entry; a null plus card and two user cards with an
        // add entry give three elements.
        val list =
            buildList<CardContract> {
                item.plusCardContract?.let(this::add)
                addAll(item.userCardContracts)
                item.addNewCardContract?.let(this::add)
            }
        binding.carouselItems.render(list)
    }
}
