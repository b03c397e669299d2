/*
 * Captures the intent scope, card id, click text and presenter at construction. Each invocation
 * builds a ShowErrorReducer from them and runs it through the scope's reducer extension.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

internal class ShowErrorCoroutine(
    private val intentScope: IntentScope<PaymentUiState, PaymentSideEffect>,
    private val cardId: UserCardInfo.CardId,
    private val buttonClickText: BottomBarState.ButtonClickText,
    private val presenter: PaymentFlowPresenter
) {
    /**
     * Each call builds a fresh reducer from the same captured card id and click text.
     */
    suspend operator fun invoke() =
        intentScope.reducer(ShowErrorReducer(cardId, buttonClickText, presenter))
}
