/*
 * Renders the card list of a PaymentMethodsItem into the payment methods widget whenever the
 * adapter binds the row, without looking at payloads.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.BasePaymentMethodsBinding
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.PaymentMethodsItem

internal class PaymentMethodsListBinder(
    private val adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<*, *>
) : (List<Any?>) -> Unit {
    override fun invoke(payload: List<Any?>) {
        val binding = adapterDelegateViewBinding.binding as BasePaymentMethodsBinding
        val item =
            adapterDelegateViewBinding.item as PaymentMethodsItem
        // The whole list is rendered again on each bind, so a partial change costs a full render;
        // the casts above throw if the holder has another layout.
        binding.paymentMethods.render(item.cardsList)
    }
}
