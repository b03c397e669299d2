/*
 * Finishes the payment flow by reading the stored payment result, reporting one metrica event for
 * its kind, and then passing that same result to the router. The event is always sent before the
 * router finishes.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.YPayResult
import com.yandex.pay.base.metrica.events.MetricaEvent
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository

internal class PaymentFinisher(
    private val router: FullscreenRouter,
    private val metrica: AbstractMetricaReporter,
    private val resultRepository: PaymentResultRepository
) {

    fun finish() {
        val result = resultRepository.get()
        // A Failure passes its errorMsg into the event. Any result that is not Cancelled, Failure
        // or Success is reported as PayAuthEvent.
        val event: MetricaEvent = when (result) {
            is YPayResult.Cancelled -> MetricaEvent.PayCancelEvent
            is YPayResult.Failure -> MetricaEvent.PayFailureEvent(result.errorMsg)
            is YPayResult.Success -> MetricaEvent.PaySuccessEvent
            else -> MetricaEvent.PayAuthEvent
        }
        metrica.send(event)
        router.finish(result)
    }
}
