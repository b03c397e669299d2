/*
 * Turns each 3-DS card-adding state into a metric event and forwards it to the metrica reporter.
 * Durations are timed from the first state that is not Initial. An event is dropped when it has
 * the same name as the one sent just before it.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.metrics

import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.metrica.events.AddCardEvent
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.time.ElapsedTime
import com.yandex.pay.core.network.utils.TimeUtils
import kotlin.jvm.Volatile

internal class AddCardMetricsReporter(private val metrica: AbstractMetricaReporter) {

    /**
     * Set once, on the first non-Initial state, and never reset afterwards, so every later
     * duration counts from that moment.
     */
    private var startMark: ElapsedTime? = null

    @Volatile
    private var lastEvent: AddCardEvent? = null

    private fun createEvent(
        addCardState: ThreeDSResult,
        mark: ElapsedTime
    ): AddCardEvent? {
        // Initial yields no event, so nothing is sent for it; Cancelled yields the start event,
        // which carries no elapsed time.
        return when (addCardState) {
            ThreeDSResult.Initial -> null
            is ThreeDSResult.Challenge -> AddCardEvent.AddCardChallengeEvent(mark.elapsedNow().inWholeMilliseconds)
            ThreeDSResult.Cancelled -> AddCardEvent.AddCardStartEvent
            is ThreeDSResult.Authorized, is ThreeDSResult.Success -> AddCardEvent.AddCardFinishedEvent(
                true,
                mark.elapsedNow().inWholeMilliseconds
            )
            is ThreeDSResult.Error -> AddCardEvent.AddCardFinishedEvent(false, mark.elapsedNow().inWholeMilliseconds)
            is ThreeDSResult.Loading -> AddCardEvent.AddCardLoadingEvent(mark.elapsedNow().inWholeMilliseconds)
        }
    }

    fun send(addCardState: ThreeDSResult) {
        // For example, with Initial followed by Loading, Initial stops at the next guard because
        // no mark exists yet, while Loading starts the mark and reports about 0 ms.
        if (startMark == null
            && lastEvent == null
            && addCardState != ThreeDSResult.Initial
        ) {
            startMark = TimeUtils.markNow()
        }

        val currentMark = startMark ?: return
        val event = createEvent(addCardState, currentMark) ?: return

        // Consecutive events with the same name are reported only once
        if (lastEvent != null && lastEvent?.name == event.name) {
            return
        }
        // Stored before sending, so the next call compares against this event even if sending
        // fails.
        lastEvent = event
        metrica.send(event)
    }
}
