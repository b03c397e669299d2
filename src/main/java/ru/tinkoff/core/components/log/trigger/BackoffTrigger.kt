/*
 * Timer trigger whose period grows after errors and resets after success. When oneShot is set, a
 * success stops the timer for good.
 */
package ru.tinkoff.core.components.log.trigger

import ru.tinkoff.core.components.log.settings.LogSettings

internal class BackoffTrigger(
    private val initialDelay: Long,
    cooldownMillis: Long,
    settings: LogSettings,
    private val multiplier: Long = 2L,
    private val maxDelay: Long = 1_500_000L, // 25 mins
    private val oneShot: Boolean = false
) : TimerTrigger(initialDelay, cooldownMillis, settings) {

    companion object

    private var currentDelay = initialDelay

    override fun onError() {
        super.onError()
        stop()
        // With the defaults the delay goes 30_000 → 60_000 → 120_000, capped at 1_500_000.
        currentDelay = (currentDelay * multiplier).coerceAtMost(maxDelay)
        scheduleNewTimer(currentDelay)
    }

    override fun onSuccess() {
        super.onSuccess()
        stop()
        currentDelay = initialDelay
        if (!oneShot) {
            scheduleNewTimer(currentDelay)
        }
    }
}
