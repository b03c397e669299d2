/*
 * Registers a PaymentMethodsListBinder as the bind callback of every view holder built for
 * PaymentMethodsItem rows, so each bind renders the cards.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object PaymentMethodsBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<*, *>) {
        delegate.bind(PaymentMethodsListBinder(delegate))
    }
}
