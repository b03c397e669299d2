/*
 * Serializable item quantity whose count is carried as text, not a number.
 */
package com.yandex.pay.checkout.models

import kotlinx.serialization.Serializable

@Serializable
class WebOrderCardItemQuantityDto(
    val count: String
)
