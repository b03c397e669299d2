/*
 * What the one-button screen shows: nothing yet, or a loaded card with an optional bank logo.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import com.yandex.pay.base.core.models.cards.BankLogo

internal sealed interface ContentState {
    object Empty : ContentState
    data class SuccessContent(
        val bankLogo: BankLogo?
    ) : ContentState
}
