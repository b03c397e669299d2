/*
 * Decodes a response whose JSON key cashback holds one cashback object.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class CashbackResponseDto(
    val cashback: CashbackDto
)
