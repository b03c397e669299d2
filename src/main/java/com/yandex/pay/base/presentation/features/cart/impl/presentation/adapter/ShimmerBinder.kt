/*
 * Binds shimmer rows by registering ShimmerEmptyHandler as the bind callback. The rows therefore
 * ignore payloads and show only their static layout.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.CartShimmerBinding

internal object ShimmerBinder : (AdapterDelegateViewBindingViewHolder<CartAdapterInstance, CartShimmerBinding>) -> Unit {
    override fun invoke(dsl: AdapterDelegateViewBindingViewHolder<CartAdapterInstance, CartShimmerBinding>) {
        dsl.bind(ShimmerEmptyHandler)
    }
}
