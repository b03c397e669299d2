package com.yandex.pay.base.core.models.split

/**
 * The plan's loan and fee amounts as the backend wrote them.
 */
internal data class SplitPlanAnnotation(
    val loan: String,
    val fee: String,
)
