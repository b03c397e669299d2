/*
 * Registers a CardItemRadioBinder as the bind callback of every view holder built for
 * PaymentCardItem rows, so each bind redraws the row's radio icon.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object CardItemBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<*, *>) {
        delegate.bind(CardItemRadioBinder(delegate))
    }
}
