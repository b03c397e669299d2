/*
 * Registers a CarouselItemsBinder as the bind callback of every view holder built for CarouselItem
 * rows, so each bind re-renders the carousel.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object CarouselBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<*, *>) {
        delegate.bind(CarouselItemsBinder(delegate))
    }
}
