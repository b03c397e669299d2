/*
 * Applies SyncErrorReducer only when the given card trust state is an Error; any other state
 * leaves the UI state untouched. This type check is what keeps the cast in SyncErrorReducer from
 * failing.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.core.models.cards.CardTrustState
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer

internal class SyncErrorEffect(private val cardTrustState: CardTrustState) {

    suspend operator fun invoke(intentScope: IntentScope<PaymentUiState, PaymentSideEffect>) {
        if (cardTrustState is CardTrustState.Error) {
            intentScope.reducer(SyncErrorReducer(cardTrustState))
        }
    }
}
