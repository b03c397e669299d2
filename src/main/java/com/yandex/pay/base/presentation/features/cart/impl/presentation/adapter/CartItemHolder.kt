/*
 * Wraps a cart item as the list entry that the item delegate recognizes by type.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import com.yandex.pay.base.presentation.features.cart.api.models.CartItem

internal data class CartItemHolder(val item: CartItem) {
    override fun toString(): String = "Item(item=$item)"
}
