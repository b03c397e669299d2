/*
 * Groups a cart's merchant, total amount, currency, line items and optional plus points.
 */
package com.yandex.pay.base.presentation.features.cart.api.models

import com.yandex.pay.base.api.Currency

data class CartInfo(
    val merchant: Merchant,
    val amount: Amount,
    val currencyCode: Currency,
    val items: List<CartItem>,
    val plusPoints: PlusPoints?
)
