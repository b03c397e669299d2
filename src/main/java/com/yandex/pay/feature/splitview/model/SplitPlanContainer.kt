/*
 * Pairs a root split plan with its nested plans, empty by default.
 */
package com.yandex.pay.feature.splitview.model

internal data class SplitPlanContainer(
    val rootSplitPlan: SplitPlan,
    val nestedPlans: List<SplitPlan> = emptyList()
)
