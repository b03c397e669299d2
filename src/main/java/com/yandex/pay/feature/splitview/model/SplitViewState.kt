/*
 * Holds the split view state: currency, plan selection, and upgraded, enabled and switch flags.
 */
package com.yandex.pay.feature.splitview.model

import java.util.Currency

internal data class SplitViewState(
    val splitCurrency: Currency,

    val plansState: PlansState,

    val isUpgraded: Boolean,

    val isEnabled: Boolean,

    val showSwitch: Boolean
) {

    /**
     * False when no plan is selected.
     */
    fun isFirstPayRequiredForSelectedPlan() = plansState.selectedPlan?.isFirstPayRequired == true
}
