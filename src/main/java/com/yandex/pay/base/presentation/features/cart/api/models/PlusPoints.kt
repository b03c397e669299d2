package com.yandex.pay.base.presentation.features.cart.api.models

/**
 * The cashback points shown with the cart, kept as the text the server sent.
 */
data class PlusPoints(
    val amount: String
)
