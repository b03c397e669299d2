/*
 * Turns transaction state changes into payment-process analytics events and reports them through
 * the metrica reporter. Each state maps to at most one event, and most events carry the
 * milliseconds elapsed since this object was created. An event equal to the last one sent is not
 * sent again. The stored last event starts as a started event for the same flow and split type.
 */
package com.yandex.pay.domain.usecases.transaction.metrics

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.metrica.events.PaymentProcessEvent
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.time.ElapsedTime
import com.yandex.pay.core.network.utils.TimeUtils

internal class TransactionStateMetrics(
    private val metrica: AbstractMetricaReporter,
    private val paymentType: PaymentProcessEvent.PaymentFlow,
    private val splitType: PaymentProcessEvent.SplitType,
) {

    /**
     * This is the reference point for every timeFromBegin value; it is set once at construction
     * and never reassigned.
     */
    private var startMark: ElapsedTime = TimeUtils.markNow()
    /**
     * send compares new events against this with equals to drop repeats; Cancelled states leave it
     * unchanged.
     */
    @Volatile
    private var lastEvent: PaymentProcessEvent? = PaymentProcessEvent.PaymentStartedEvent(
        paymentType, splitType
    )

    /**
     * Initial is treated as a successful finish, just like Success, while Error produces a finish
     * with isSuccess false.
     */
    private fun TransactionState.toMetricsEvent(): PaymentProcessEvent? = when (this) {
        TransactionState.Initial, is TransactionState.Success -> PaymentProcessEvent.PaymentFinishedEvent(
            paymentType = paymentType,
            timeFromBegin = startMark.elapsedNow().inWholeMilliseconds,
            isSuccess = true
        )

        is TransactionState.Error -> PaymentProcessEvent.PaymentFinishedEvent(
            paymentType = paymentType,
            timeFromBegin = startMark.elapsedNow().inWholeMilliseconds,
            isSuccess = false
        )

        is TransactionState.ThreeDSChallenge -> PaymentProcessEvent.PaymentChallengeEvent(
            paymentType, startMark.elapsedNow().inWholeMilliseconds
        )

        is TransactionState.Fingerprinting -> PaymentProcessEvent.PaymentFingerprintingEvent(
            paymentType, startMark.elapsedNow().inWholeMilliseconds
        )

        // A null event makes send report nothing.
        TransactionState.Cancelled -> null

        is TransactionState.Loading -> PaymentProcessEvent.PaymentFinishLoadingEvent(
            paymentType, startMark.elapsedNow().inWholeMilliseconds
        )

        TransactionState.Idle -> PaymentProcessEvent.PaymentStartedEvent(paymentType, splitType)
    }

    /**
     * The repeat check and the update of lastEvent are separate reads and writes of the volatile
     * field.
     */
    internal fun send(state: TransactionState) {
        state.toMetricsEvent().also {
            if (lastEvent != it && it != null) {
                lastEvent = it
                metrica.send(it)
            }
        }
    }
}
