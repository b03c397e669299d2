/*
 * Holds an item quantity as text; unlike the other models, its value is mutable.
 */
package com.yandex.pay.base.presentation.features.cart.api.models

data class Quantity(
    var value: String
)
