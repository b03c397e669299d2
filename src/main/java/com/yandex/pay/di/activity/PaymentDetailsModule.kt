/*
 * Picks the payment-details use case that matches the runtime payment flow. Cart-flow data gets
 * GetPaymentDetailsUseCase, and payment-URL data gets PaymentDetailsUseCase; both are returned as
 * BasePaymentDetailsUseCase.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.domain.usecases.paymentdetails.PaymentDetailsUseCase
import dagger.Module
import dagger.Provides

@Module
internal interface PaymentDetailsModule {

    companion object {

        @Provides
        fun provideGetPaymentDetailsUseCase(
            paymentData: PaymentData,
            getPaymentDetailsCartFlowUseCase: GetPaymentDetailsUseCase,
            getPaymentDetailsUrlFlowUseCase: PaymentDetailsUseCase,
        ): BasePaymentDetailsUseCase {
            // Dagger builds both use cases before this choice is made; any other PaymentData
            // subtype throws IllegalStateException.
            return when (paymentData) {
                is PaymentData.CartFlowData -> getPaymentDetailsCartFlowUseCase
                is PaymentData.PaymentUrlFlowData -> getPaymentDetailsUrlFlowUseCase
                else -> error("Got unsupported PaymentData")
            }
        }
    }
}
