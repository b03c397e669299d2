/*
 * Turns top-up flow events into plus card metrica events and sends them, timing each one from the
 * most recent top-up start. send first maps the event, then updates the start mark or picks the
 * reporting channel. Before any start has been seen, idle, reset and stopped events map to null
 * and are dropped. Idle events go to bank SDK error reporting instead of the regular send.
 */
package com.yandex.pay.domain.usecases.pluscard

import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.time.ElapsedTime
import com.yandex.pay.core.network.utils.TimeUtils
import com.yandex.pay.data.metrica.pluscard.PlusCardEvent
import com.yandex.pay.data.metrica.pluscard.TopUpFlowEvent

internal class PlusCardBankSdkReporter(
    private val metrica: AbstractMetricaReporter,
) {

    /**
     * Stays null until the first TopUpFlowStarted passes through send, which is what makes the
     * later events map to null.
     */
    private var startTime: ElapsedTime? = null // top up start time

    private fun TopUpFlowEvent.toMetricaEvent(): PlusCardEvent? {
        // Started maps to TopUpPlusCardStart, Idle to Failure, Reset to Pending and Stopped to
        // Success; durations are whole milliseconds since the start mark, so a stop 2500 ms after
        // start gives timeFromBegin 2500.
        return when (this) {
            is TopUpFlowEvent.TopUpFlowStarted -> PlusCardEvent.TopUpPlusCardStart(isSpitEnabled)
            is TopUpFlowEvent.TopUpFlowIdle -> startTime?.let {
                PlusCardEvent.TopUpPlusCardFailure(
                    timeFromBegin = it.elapsedNow().inWholeMilliseconds,
                )
            }
            is TopUpFlowEvent.TopUpFlowReset -> {
                startTime?.let {
                    PlusCardEvent.TopUpPlusCardPending(
                        timeFromBegin = it.elapsedNow().inWholeMilliseconds,
                    )
                }
            }
            is TopUpFlowEvent.TopUpFlowStopped -> {
                startTime?.let {
                    PlusCardEvent.TopUpPlusCardSuccess(
                        timeFromBegin = it.elapsedNow().inWholeMilliseconds,
                    )
                }
            }
        }
    }

    internal fun send(state: TopUpFlowEvent) {
        val event = state.toMetricaEvent() ?: return  // startTime wasn't initialized, skip event

        when (state) {
            is TopUpFlowEvent.TopUpFlowStarted -> {
                // Set after mapping, so the start event itself carries no duration, and a repeated
                // start restarts the clock.
                startTime = TimeUtils.markNow()
            }
            is TopUpFlowEvent.TopUpFlowReset -> Unit
            is TopUpFlowEvent.TopUpFlowStopped, is TopUpFlowEvent.TopUpFlowIdle -> {
                if (state is TopUpFlowEvent.TopUpFlowIdle) {
                    // Error reported separately
                    metrica.reportBankSdkError(event)
                    // Returning here keeps the idle failure out of metrica.send, so it is reported
                    // through one channel only.
                    return
                }
            }
        }

        metrica.send(event)
    }
}
