/*
 * Registers ShimmerListHandler as the bind callback of shimmer placeholder holders, so binding a
 * ShimmerItem changes nothing in the view.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object ShimmerBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<*, *>) {
        delegate.bind(ShimmerListHandler)
    }
}
