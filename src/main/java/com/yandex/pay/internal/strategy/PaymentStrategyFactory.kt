package com.yandex.pay.internal.strategy

import android.content.Context
import com.yandex.pay.YPayContractParams
import com.yandex.pay.internal.strategy.embedded.EmbeddedPayStrategy
import com.yandex.pay.internal.strategy.yandex.PayStrategyFinder

/**
 * An installed pay app is preferred; without one the payment runs in the SDK's own activity.
 */
internal class PaymentStrategyFactory(private val context: Context) {

    fun getSupportedPaymentStrategy(input: YPayContractParams): PaymentStrategy {
        return PayStrategyFinder(context).getStrategy() ?: EmbeddedPayStrategy()
    }
}
