/*
 * Decodes a coupon: value must be present, while absent status or description decode as null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class CouponDto(
    val value: String,
    val status: String? = null,
    val description: String? = null,
)
