/*
 * Registers a SplitStateBinder as the bind callback of every view holder built for SplitItem rows,
 * so each bind renders the state.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object SplitViewBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<*, *>) {
        delegate.bind(SplitStateBinder(delegate))
    }
}
