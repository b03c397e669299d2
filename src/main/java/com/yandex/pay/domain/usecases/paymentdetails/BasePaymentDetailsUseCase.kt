/*
 * Base for payment-details use cases, fixing input as an optional UserCard and output as
 * PaymentResult, and forwarding the given dispatcher.
 */
package com.yandex.pay.domain.usecases.paymentdetails

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paymentsheet.PaymentResult
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal abstract class BasePaymentDetailsUseCase(
    dispatcher: CoroutineDispatcher,
) : DispatchedUseCase<UserCard?, PaymentResult>(
    dispatcher = dispatcher,
)
