/*
 * Supplies the payment flow's PaymentTransactionUseCase by choosing one of two implementations
 * according to the concrete type of the injected PaymentData.
 */
package com.yandex.pay.presentation.features.paymentflow.di

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl
import com.yandex.pay.domain.usecases.transaction.TransactionProcessor
import dagger.Module
import dagger.Provides

@Module
internal interface PaymentInteractorModule {

    companion object {

        /**
         * URL-flow data gets PaymentTransactionUseCaseImpl and cart-flow data gets
         * TransactionProcessor. Dagger builds both candidates before this runs, so each must be
         * constructible even though one is discarded. Any other PaymentData subtype throws
         * IllegalStateException.
         */
        @Provides
        fun providePaymentInteractor(
            paymentData: PaymentData,
            paymentInteractorUrlFlow: PaymentTransactionUseCaseImpl,
            paymentInteractorCartFlow: TransactionProcessor,
        ): PaymentTransactionUseCase = when (paymentData) {
            is PaymentData.PaymentUrlFlowData -> paymentInteractorUrlFlow
            is PaymentData.CartFlowData -> paymentInteractorCartFlow
            else -> error("Got unsupported type of PaymentData")
        }
    }
}
