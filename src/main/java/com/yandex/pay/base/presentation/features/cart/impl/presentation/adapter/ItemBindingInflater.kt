/*
 * Inflates the cart item binding without attaching it to the parent, because the RecyclerView
 * attaches row views itself.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.CartItemBinding

internal object ItemBindingInflater : (LayoutInflater, ViewGroup) -> CartItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CartItemBinding {
        return CartItemBinding.inflate(inflater, parent, false)
    }
}
