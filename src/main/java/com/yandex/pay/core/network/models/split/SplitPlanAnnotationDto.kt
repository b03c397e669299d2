/*
 * Decodes a split plan's annotation text; all three strings are required, so a missing key fails
 * decoding.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlanAnnotationDto(
    val fee: String,
    val loan: String,
    val payment: String,
)
