/*
 * Models cart lines as a closed set of kinds. Each subclass fixes its own sortIndex, and only
 * products carry a quantity.
 */
package com.yandex.pay.base.presentation.features.cart.api.models

import com.yandex.pay.base.api.Currency

sealed class CartItem(
    val amount: Amount,
    val currencyCode: Currency,
    internal val sortIndex: Int,
    val quantity: Quantity? = null,
    val description: String? = null
) {

    class Product2(
        val name: String,
        amount: Amount,
        currencyCode: Currency,
        quantity: Quantity
    ) : CartItem(amount, currencyCode, sortIndex = 0, quantity)

    class Service(
        val name: String?,
        amount: Amount,
        currencyCode: Currency,
    ) : CartItem(amount, currencyCode, sortIndex = 1)

    class Bundle2(
        val name: String?,
        amount: Amount,
        currencyCode: Currency,
    ) : CartItem(amount, currencyCode, sortIndex = 2)
}
