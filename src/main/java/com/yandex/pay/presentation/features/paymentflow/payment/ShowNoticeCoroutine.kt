package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer

/**
 * Marks the plus card as the payment method and refreshes the bottom bar texts through ShowNoticeReducer.
 */
internal class ShowNoticeCoroutine(
    private val intentScope: IntentScope<PaymentUiState, PaymentSideEffect>,
    private val presenter: PaymentFlowPresenter,
    private val buttonClickText: BottomBarState.ButtonClickText
) {
    suspend operator fun invoke() =
        intentScope.reducer(ShowNoticeReducer(presenter, buttonClickText))
}
