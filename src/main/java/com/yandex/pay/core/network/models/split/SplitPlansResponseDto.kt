/*
 * Holds a decoded split-plans response: the default plan's ID, read from the "default_plan" key,
 * and all plans.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlansResponseDto(
    @SerialName("default_plan")
    val defaultPlanId: String,
    val plans: List<SplitPlanDto>,
)
