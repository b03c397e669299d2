/*
 * Serializable cart total whose amount is required text; a missing label decodes to null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.pay.core.network.models.CartTotalDto")
internal class CartTotal(
    val amount: String,
    val label: String? = null
)
