/*
 * Decodes color strings for split plan payment states; every key is required because none has a
 * default.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlanColorsDto(
    val coming: String,
    val expected: String,
    val failed: String,
    val paid: String,
)
