/*
 * Contract for payments: processPayment streams the states of one attempt, transactionState
 * exposes the latest state, and reset returns it to idle.
 */
package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.feature.splitview.model.SplitPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal interface PaymentTransactionUseCase {

    fun processPayment(splitPlan: SplitPlan? = null): Flow<TransactionState>

    suspend fun reset()

    fun transactionState(): StateFlow<TransactionState>
}
