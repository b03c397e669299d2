/*
 * Lists split plans alongside a default constructor that may be absent.
 */
package com.yandex.pay.base.core.models.split

internal data class SplitPlans(
    val defaultPlanConstructor: SplitPlanConstructor?,
    val plans: List<SplitPlan>
)
