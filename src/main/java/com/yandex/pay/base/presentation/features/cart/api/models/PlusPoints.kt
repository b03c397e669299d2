package com.yandex.pay.base.presentation.features.cart.api.models

/**
 * The cashback the order earns, as the backend gives its amount (text, no parsing here).
 */
data class PlusPoints(
    val amount: String
)
