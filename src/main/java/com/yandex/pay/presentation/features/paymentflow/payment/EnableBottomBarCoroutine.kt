/*
 * A stateless callable that holds no scope of its own: each call receives the intent scope and
 * routes one bottom-bar change into it.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer

/**
 * Sets the bottom bar button to ENABLED through EnableButtonReducer.
 */
internal class EnableBottomBarCoroutine {

    /**
     * Returns whatever the scope's reducer extension returns for EnableButtonReducer.
     */
    suspend operator fun invoke(
        intentScope: IntentScope<PaymentUiState, PaymentSideEffect>,
    ) = intentScope.reducer(EnableButtonReducer)
}
