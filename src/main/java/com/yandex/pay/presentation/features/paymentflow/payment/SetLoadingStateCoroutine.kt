/*
 * A callable that takes an intent scope on each call and runs SetLoadingStateReducer in it to put
 * the bottom-bar button into LOADING.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer

internal class SetLoadingStateCoroutine {

    /**
     * Keeps no state between calls.
     */
    suspend operator fun invoke(
        intentScope: IntentScope<PaymentUiState, PaymentSideEffect>,
    ) = intentScope.reducer(SetLoadingStateReducer)
}
