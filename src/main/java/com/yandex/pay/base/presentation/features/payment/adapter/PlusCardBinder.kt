/*
 * Registers a PlusCardInfoBinder as the bind callback of every view holder built for PlusCardItem
 * rows, so each bind renders the card.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object PlusCardBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<*, *>) {
        delegate.bind(PlusCardInfoBinder(delegate))
    }
}
