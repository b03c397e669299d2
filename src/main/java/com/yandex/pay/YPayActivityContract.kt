/*
 * Turns payment parameters into a launch intent and the activity's result back into a YPayResult.
 * createIntent picks a strategy through PaymentStrategyFactory, reports it and keeps it in
 * currentStrategy. parseResult hands the result to that stored strategy, so it must run on the
 * same contract instance after createIntent.
 */
package com.yandex.pay

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.pay.core.analytics.api.AnalyticsReporter
import com.yandex.pay.core.analytics.api.ReporterProvider
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.PaymentStrategyFactory
import com.yandex.pay.internal.strategy.error.ErrorPayStrategy
import com.yandex.pay.metrica.toMetricaEvent
import com.yandex.pay.metrica.toRedirectionMetricaEvent

class YPayActivityContract : ActivityResultContract<YPayContractParams, YPayResult>() {

    /**
     * Null before any createIntent call, in which case parseResult returns a Failure.
     */
    private var currentStrategy: PaymentStrategy? = null
    private var reporter: AnalyticsReporter? = null

    private fun sendRedirectionEvent(result: YPayResult) {
        reporter?.sendEvent(
            result.toRedirectionMetricaEvent(),
            emptyMap()
        )
    }

    private fun sendStrategyEvent(strategy: PaymentStrategy) {
        reporter?.sendEvent(
            strategy.toMetricaEvent(),
            emptyMap()
        )
    }

    override fun createIntent(context: Context, input: YPayContractParams): Intent {
        val paymentStrategy = PaymentStrategyFactory(context)
            .getSupportedPaymentStrategy(input)

        val paymentSession = input.paymentSession

        // Both events are skipped through the safe calls when the session does not implement
        // ReporterProvider.
        reporter = (paymentSession as? ReporterProvider)?.provideReporter()

        sendStrategyEvent(paymentStrategy)

        // currentStrategy is set only once getStartIntent returns, so a strategy that throws is
        // replaced by ErrorPayStrategy for parsing the result as well.
        return try {
            paymentStrategy
                .getStartIntent(context, input)
                .also { currentStrategy = paymentStrategy }
        } catch (e: Exception) {
            ErrorPayStrategy()
                .also { currentStrategy = it }
                .getStartIntent(context, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): YPayResult {
        val result = currentStrategy
            ?.parseResult(resultCode, intent)
            ?: YPayResult.Failure("unresolved payment strategy", null)

        sendRedirectionEvent(result)

        return result
    }
}
