/*
 * For each incoming card, emits the result of useCase.execute to the wrapped collector, in source
 * order.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow mapper that transforms a user card into payment details.
 */
internal class PaymentDetailsMapper(
    private val collector: FlowCollector<Any?>,
    private val useCase: BasePaymentDetailsUseCase,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every value must be a non-null UserCard; anything else makes this cast throw and ends
        // collection with that exception.
        val card = value as UserCard
        collector.emit(useCase.execute(card))
    }
}
