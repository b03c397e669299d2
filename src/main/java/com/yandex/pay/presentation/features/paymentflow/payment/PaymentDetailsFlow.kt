/*
 * Wraps a source flow so that each value it emits passes through PaymentDetailsMapper. The mapper
 * runs the use case on that value and emits the result to the downstream collector.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that converts card selection into payment details.
 */
internal class PaymentDetailsFlow(
    private val source: Flow<Any?>,
    private val useCase: BasePaymentDetailsUseCase,
) : Flow<Any?> {

    /**
     * Each collect call builds a new mapper bound to that collector, and the source is collected
     * only then.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(PaymentDetailsMapper(collector, useCase))
    }
}
