/*
 * Clears the transaction from the payment UI state after a network connection failure. Calling it
 * with a store dispatches ClearTransactionAction through the reducer, and only for that exception
 * type.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.presentation.features.payment.PaymentViewState
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer

internal class TransactionStateReducer(private val transaction: TransactionException?) {

    suspend operator fun invoke(store: IntentScope<PaymentUiState, PaymentSideEffect>) {
        // A null transaction or any other exception type fails this check, so state is left as it
        // is.
        if (transaction is TransactionException.NetworkConnectionException) {
            store.reducer(ClearTransactionAction)
        }
    }
}
