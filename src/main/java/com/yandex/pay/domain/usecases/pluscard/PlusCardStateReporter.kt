/*
 * Reports plus card creation events to metrica, timing each one from the last creation start.
 * Because the start mark is set at construction, every event maps to a metric. Events arriving
 * before any start are timed from when the reporter was created. A stopped event goes to both
 * reportBankSdkError and send, and a reset event is reported as PlusCardCreated.
 */
package com.yandex.pay.domain.usecases.pluscard

import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.time.ElapsedTime
import com.yandex.pay.core.network.utils.TimeUtils
import com.yandex.pay.data.metrica.pluscard.CreateFlowEvent
import com.yandex.pay.data.metrica.pluscard.PlusCardEvent

internal class PlusCardStateReporter(
    private val metrica: AbstractMetricaReporter,
) {

    /**
     * Initialised on construction so toMetricaEvent never needs a null check.
     */
    private var startTime: ElapsedTime = TimeUtils.markNow()

    private fun CreateFlowEvent.toMetricaEvent(): PlusCardEvent {
        return when (this) {
            is CreateFlowEvent.CreateFlowStarted -> PlusCardEvent.OpenPlusCardStart(isSpitEnabled)
            is CreateFlowEvent.CreateFlowStopped -> PlusCardEvent.PlusCardCreateFailed(timeFromBegin = startTime.elapsedNow().inWholeMilliseconds)
            is CreateFlowEvent.CreateFlowReset -> PlusCardEvent.PlusCardCreated(timeFromBegin = startTime.elapsedNow().inWholeMilliseconds)
        }
    }

    internal fun send(state: CreateFlowEvent) {
        val event = state.toMetricaEvent()

        when (state) {
            is CreateFlowEvent.CreateFlowStarted -> {
                // Restarts the clock only after the start event has been mapped, so the start
                // event itself carries no elapsed time.
                startTime = TimeUtils.markNow()
            }
            is CreateFlowEvent.CreateFlowReset -> Unit
            is CreateFlowEvent.CreateFlowStopped -> {
                // Error reported separately
                metrica.reportBankSdkError(event)
            }
        }

        // Every state reaches this line, including CreateFlowStopped after its error report.
        metrica.send(event)
    }
}
