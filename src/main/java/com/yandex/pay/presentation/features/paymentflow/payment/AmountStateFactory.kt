/*
 * Wraps an integer amount in a PlusPoints loyalty state; PaymentDetailsCollector passes it as the
 * hasCashback handler.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.LoyaltyState

internal object AmountStateFactory : (Int) -> LoyaltyState {
    override fun invoke(amount: Int): LoyaltyState = LoyaltyState.PlusPoints(amount)
}
