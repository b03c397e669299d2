/*
 * Measures app start time and time spent in each screen orientation, then reports both as metrica
 * events. The start clock begins when the tracker is constructed. Orientation tracking expects
 * startOrientationTracking first, then updateConfiguration on each configuration change to credit
 * the elapsed time, and stopOrientationTracking to send the portrait and landscape totals.
 */
package com.yandex.pay.base.data.contracts.perfomance

import android.content.res.Configuration
import com.yandex.pay.base.core.contracts.AppLifecycleContract
import com.yandex.pay.base.metrica.events.MetricaEvent
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter

internal class AppPerformanceTracker(
    private val metrica: AbstractMetricaReporter
) : AppLifecycleContract {

    private var appStartReported = false

    private var appStartTimeMillis: Long = currentTimeMillis()

    private val orientationDurations = mutableMapOf<Int, Long>()
    private var orientationStartMillis: Long = Long.MIN_VALUE
    private var lastOrientation: Int = Int.MIN_VALUE

    private fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun markAppStartComplete() {
        // Only the first call sends the event; later calls do nothing.
        if (!appStartReported) {
            val durationMs = currentTimeMillis() - appStartTimeMillis
            appStartReported = true
            metrica.send(MetricaEvent.PaymentScreenStartTimeEvent(durationMs))
        }
    }

    override fun startOrientationTracking() {
        orientationStartMillis = currentTimeMillis()
    }

    override fun stopOrientationTracking() {
        // Only intervals already closed by updateConfiguration are counted; an orientation never
        // seen reports 0.
        val portDuration = orientationDurations[Configuration.ORIENTATION_PORTRAIT] ?: 0L
        val landDuration = orientationDurations[Configuration.ORIENTATION_LANDSCAPE] ?: 0L

        metrica.send(MetricaEvent.ScreenOrientationTimesEvent(
            portDuration, landDuration
        ))
    }

    override fun updateConfiguration(configuration: Configuration) {
        val now = currentTimeMillis()
        // Int.MIN_VALUE means no orientation has been seen yet, so the first interval is stored
        // under the incoming orientation, replacing any earlier value.
        if (lastOrientation == Int.MIN_VALUE) {
            orientationDurations[configuration.orientation] = now - orientationStartMillis
        } else {
            // Example: portrait already holds 2000 ms and 500 ms passed since the last change, so
            // portrait becomes 2500.
            val prevDuration = orientationDurations[lastOrientation] ?: 0L
            orientationDurations[lastOrientation] = prevDuration + now - orientationStartMillis
        }
        lastOrientation = configuration.orientation
        orientationStartMillis = now
    }
}
