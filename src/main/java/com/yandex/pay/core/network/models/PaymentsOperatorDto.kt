package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * Payments operator contact details.
 *
 * @property phones List<String>? A list of string phone values.
 */
@Serializable
internal class PaymentsOperatorDto(
    val phones: List<String>? = null,
)
