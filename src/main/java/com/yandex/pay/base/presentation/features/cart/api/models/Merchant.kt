/*
 * Holds the merchant name as a single string value.
 */
package com.yandex.pay.base.presentation.features.cart.api.models

data class Merchant(
    val name: String
)
