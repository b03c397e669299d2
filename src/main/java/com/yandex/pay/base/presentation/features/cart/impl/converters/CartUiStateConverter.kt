/*
 * Maps domain cart info into the content state the cart screen renders, passing items, currency,
 * plus points and merchant through unchanged.
 */
package com.yandex.pay.base.presentation.features.cart.impl.converters

import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartState

internal fun CartInfo.toCartUiState(): CartState.Content {
    val orderList = items
    val currencyCode = currencyCode
    val plusPoints = plusPoints
    val merchantName = merchant
    // The total is rebuilt as a fresh Amount from the cart amount's value, so only that value
    // carries over.
    val totalAmount = Amount(amount.value)
    return CartState.Content(
        totalAmount = totalAmount,
        orderList = orderList,
        currencyCode = currencyCode,
        plusPoints = plusPoints,
        merchantName = merchantName,
    )
}
