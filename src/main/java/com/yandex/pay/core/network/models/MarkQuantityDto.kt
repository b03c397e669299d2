/*
 * Serializable pair of integers; both numerator and denominator must be present in the JSON.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class MarkQuantityDto(
    val numerator: Int,
    val denominator: Int
)
