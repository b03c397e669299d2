/*
 * Serializable cart total whose amount is carried as text, not a number.
 */
package com.yandex.pay.checkout.models

import kotlinx.serialization.Serializable

@Serializable
class WebOrderCartTotalDto(
    val amount: String
)
