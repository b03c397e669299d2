/*
 * Describes which payment flows an order offers: a card flag plus a split state, where only
 * Available carries split plans.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.core.models.split.SplitPlans

internal data class PaymentFlowDetails(
    val split: SplitState?,
    val card: Boolean,
) {
    sealed interface SplitState {
        object Unavailable : SplitState
        object Disabled : SplitState
        data class Available(val splitPlans: SplitPlans) : SplitState
    }
}
