/*
 * Suspending extension on the payment intent scope that passes EnabledReducer to reducer, so an
 * intent restores the enabled state in one call.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer

internal suspend fun IntentScope<PaymentUiState, PaymentSideEffect>.updateEnabledState() {
    reducer(EnabledReducer)
}
