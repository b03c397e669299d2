/*
 * Closed set of effects: run a split payment with a given plan, show a snackbar by string resource
 * id, or dismiss.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import com.yandex.pay.feature.splitview.model.SplitPlan

internal sealed interface FailEffect {

    data class SplitPaymentProcess(
        public val splitPlan: SplitPlan,
    ) : FailEffect

    data class ShowSnackbar(
        public val textResId: Int,
    ) : FailEffect

    public object Dismiss : FailEffect
}
