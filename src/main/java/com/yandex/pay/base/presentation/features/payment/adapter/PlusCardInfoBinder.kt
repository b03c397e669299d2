/*
 * Pushes the plus card info of the bound PlusCardItem into the plus card widget on every bind,
 * ignoring payloads.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.DefaultPlusCardBinding
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.PlusCardItem

internal class PlusCardInfoBinder(
    private val adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<*, *>
) : (List<Any?>) -> Unit {
    override fun invoke(payload: List<Any?>) {
        val binding = adapterDelegateViewBinding.binding as DefaultPlusCardBinding
        val item = adapterDelegateViewBinding.item as PlusCardItem
        // Only the plusCardInfo inside the contract reaches the widget; the click handlers were
        // attached earlier by plusCardDelegate.
        binding.plusCard.render(item.plusCardContract.plusCardInfo)
    }
}
