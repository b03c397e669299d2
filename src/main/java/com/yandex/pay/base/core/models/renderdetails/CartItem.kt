/*
 * One line of the cart: product id, quantity, optional prices, measurements and receipt details.
 */
package com.yandex.pay.base.core.models.renderdetails

/**
 * This is not a data class, so equals compares references, not fields.
 */
internal class CartItem(
    val productId: String,
    val quantity: CartItemQuantity,
    val type: String?,
    val title: String?,
    val total: String?,
    val subtotal: String?,
    val discountedUnitPrice: String?,
    val unitPrice: String?,
    val measurements: Measurements?,
    val receipt: ItemDetails?,
)
