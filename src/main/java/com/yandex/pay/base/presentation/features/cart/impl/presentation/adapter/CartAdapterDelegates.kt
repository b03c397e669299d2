/*
 * Builds two view-binding adapter delegates, and each claims list entries by runtime type. The
 * item delegate takes CartItemHolder entries and binds them with ItemBinder. The shimmer delegate
 * takes CartAdapterInstance entries and binds them with ShimmerBinder.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.CartItemBinding
import com.yandex.pay.base.databinding.CartShimmerBinding

fun listItemDelegate() = adapterDelegateViewBinding<CartItemHolder, Any, CartItemBinding>(
    viewBinding = ItemBindingInflater,
    on = { item, _, _ -> item is CartItemHolder },
    block = ItemBinder,
    layoutInflater = ItemInflater
)

fun listShimmerDelegate() = adapterDelegateViewBinding<CartAdapterInstance, Any, CartShimmerBinding>(
    viewBinding = ShimmerBindingInflater,
    on = { item, _, _ -> item is CartAdapterInstance },
    block = ShimmerBinder,
    layoutInflater = ShimmerInflater
)
