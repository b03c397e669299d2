/*
 * Routes a failed transaction by exception type. A missing network only resets the bottom bar's
 * hasConnections flag, with no report and no presenter call. Any other throwable is first reported
 * to metrica as an exception and then handed to the presenter's handleTransactionFailure.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.network.exceptions.NetworkException

internal suspend fun IntentScope<PaymentUiState, PaymentSideEffect>.handleFailure(throwable: Throwable, presenter: PaymentFlowPresenter) {
    when (throwable) {
        is NetworkException.MissingNetworkException -> {
            reducer(ResetBottomBarReducer)
        }
        else -> {
            presenter.metrica.reportException(throwable, "Fatal in PaymentViewModel")
            presenter.handleTransactionFailure(throwable)
        }
    }
}
