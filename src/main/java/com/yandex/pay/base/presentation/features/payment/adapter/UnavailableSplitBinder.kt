/*
 * Registers EmptyListHandler as the bind callback of unavailable split holders, so binding an
 * UnavailableSplitItem changes nothing in the view.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object UnavailableSplitBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<*, *>) {
        delegate.bind(EmptyListHandler)
    }
}
