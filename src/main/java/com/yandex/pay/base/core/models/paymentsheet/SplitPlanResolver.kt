/*
 * Extension property that yields split plans only for an Available split state; null, Unavailable
 * and Disabled all map to null.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails.SplitState
import com.yandex.pay.base.core.models.split.SplitPlans

internal abstract class SplitPlanResolver {
    companion object {
        val PaymentFlowDetails.SplitState?.splitPlans: SplitPlans? get() = when (this) {
            null, SplitState.Unavailable, SplitState.Disabled -> null
            is SplitState.Available -> splitPlans
        }
    }
}
