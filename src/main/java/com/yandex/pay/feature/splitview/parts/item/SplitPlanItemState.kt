/*
 * Binds one split plan to the shared view state and a nested plan count, which defaults to zero.
 */
package com.yandex.pay.feature.splitview.parts.item

import com.yandex.pay.feature.splitview.anim.AnimatedItem
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState

internal data class SplitPlanItemState(
    val plan: SplitPlan,
    val splitViewState: SplitViewState,
    val nestedPlansCount: Int = 0
) : AnimatedItem {
    /**
     * Reuses the plan's uuid, so the item's identity follows the wrapped plan.
     */
    override val uuid: String
        get() = plan.uuid
}
