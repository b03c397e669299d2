/*
 * Binds PaymentTransactionUseCase to the implementation that matches the PaymentData subtype
 * present in the dependency graph.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl
import com.yandex.pay.domain.usecases.transaction.TransactionProcessor
import dagger.Module
import dagger.Provides

@Module
internal interface PaymentInteractorModule {

    companion object {

        @Provides
        fun providePaymentInteractor(
            paymentData: PaymentData,
            paymentInteractorUrlFlow: PaymentTransactionUseCaseImpl,
            paymentInteractorCartFlow: TransactionProcessor,
        ): PaymentTransactionUseCase {
            // Cart-flow data selects the TransactionProcessor and payment-URL data selects
            // PaymentTransactionUseCaseImpl. Any other subtype fails injection with
            // IllegalStateException. Both implementations are parameters, so the graph must be
            // able to build each of them even though one goes unused.
            return when (paymentData) {
                is PaymentData.CartFlowData -> paymentInteractorCartFlow
                is PaymentData.PaymentUrlFlowData -> paymentInteractorUrlFlow
                else -> throw IllegalStateException("Unsupported type of PaymentData")
            }
        }
    }
}
