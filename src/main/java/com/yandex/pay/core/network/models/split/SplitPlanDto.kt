/*
 * Decodes one split plan from JSON, nesting visual property, annotation and payment DTOs, with
 * snake_case keys mapped through SerialName.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlanDto(
    val id: String,
    val sum: String,
    @SerialName("product_type")
    val productType: String,
    @SerialName("visual_properties")
    val visualProperties: SplitPlanVisualPropertyDto,
    val annotation: SplitPlanAnnotationDto,
    @SerialName("constructor")
    val constructorSplit: String,
    val payments: List<SplitPlanPaymentDto>,
)
