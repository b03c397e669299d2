/*
 * Wraps an integer count in an AlmostLimit loyalty state; PaymentDetailsCollector passes it as the
 * almostLimit handler.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.LoyaltyState

internal object CountStateFactory : (Int) -> LoyaltyState {
    override fun invoke(count: Int): LoyaltyState = LoyaltyState.AlmostLimit(count)
}
