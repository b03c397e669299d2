/*
 * Serializable card expiry date, with month and year as required JSON integers.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class ExpirationDateDto(
    val month: Int,
    val year: Int,
) {
    internal companion object
}
