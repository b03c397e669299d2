/*
 * Suspending extension on the payment intent scope that passes LoadingReducer to reducer. It is
 * the counterpart of updateEnabledState.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer

internal suspend fun IntentScope<PaymentUiState, PaymentSideEffect>.setLoadingState() {
    reducer(LoadingReducer)
}
