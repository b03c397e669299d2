/*
 * Supplies the shared Hidden loyalty state; PaymentDetailsCollector passes it as the noCashback
 * handler.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.LoyaltyState

internal object EmptyStateProvider : () -> LoyaltyState {
    override fun invoke(): LoyaltyState = LoyaltyState.Hidden.instance
}
