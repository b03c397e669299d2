/*
 * Serializable cart: required item list, optional total that decodes to null when absent.
 */
package com.yandex.pay.checkout.models

import kotlinx.serialization.Serializable

@Serializable
class WebCartDto(
    val total: WebOrderCartTotalDto? = null,
    val items: List<WebOrderCartItemDto>
)
