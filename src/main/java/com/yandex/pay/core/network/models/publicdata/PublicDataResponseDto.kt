/*
 * Decoded response listing payment method names; the JSON key is camelCase, as the property is
 * named.
 */
package com.yandex.pay.core.network.models.publicdata

import kotlinx.serialization.Serializable

@Serializable
internal data class PublicDataResponseDto(
    val availablePaymentMethods: List<String>,
)
