/*
 * Carries a money amount as text rather than as a number.
 */
package com.yandex.pay.base.presentation.features.cart.api.models

data class Amount(
    val value: String
)
