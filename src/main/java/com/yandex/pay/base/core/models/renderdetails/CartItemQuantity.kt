/*
 * Quantity of one cart line, stored as strings rather than numbers.
 */
package com.yandex.pay.base.core.models.renderdetails

internal data class CartItemQuantity(
    val count: String,
    val available: String?,
    val label: String?,
)
