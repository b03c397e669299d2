/*
 * Serializable quantity: count is required, while available and label become null when absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class CardItemQuantityDto(
    val count: String,
    val available: String? = null,
    val label: String? = null,
)
