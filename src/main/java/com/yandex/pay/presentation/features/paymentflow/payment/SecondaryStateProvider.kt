package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.LoyaltyState

/**
 * Used for secondary cashback, so the loyalty block shows as unavailable.
 */
internal object SecondaryStateProvider : () -> LoyaltyState {
    override fun invoke(): LoyaltyState = LoyaltyState.Unavailable.instance
}
