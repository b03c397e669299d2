/*
 * When a session is created, sends a create-payment-session metrica event and then starts the
 * injected session events handler, in that order.
 */
package com.yandex.pay.base.data.contracts.session

import com.yandex.pay.base.core.contracts.SessionListener
import com.yandex.pay.base.core.contracts.Startable
import com.yandex.pay.base.metrica.events.MetricaEvent
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter

internal class SessionTracker(
    private val metrica: AbstractMetricaReporter,
    private val sessionEventsHandler: Startable
) : SessionListener {
    override fun onSessionCreate() {
        metrica.send(MetricaEvent.CreatePaymentSessionEvent)
        sessionEventsHandler.start()
    }
}
