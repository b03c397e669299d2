/*
 * Base trigger that runs a stored action on a repeating java.util.Timer. It skips a run while
 * cooldownMillis has not passed since the last success saved in settings. start stores the action
 * and replaces any running timer; stop cancels it. Subclasses call scheduleNewTimer to restart
 * with another delay.
 */
package ru.tinkoff.core.components.log.trigger

import java.util.Timer
import java.util.TimerTask
import ru.tinkoff.core.components.log.ReportState
import ru.tinkoff.core.components.log.settings.LogSettings

internal abstract class TimerTrigger(
    private val initialDelay: Long,
    private val cooldownMillis: Long,
    private val settings: LogSettings
) : LogTrigger, Schedulable {

    companion object {
        const val SETTINGS_KEY_SUCCESS_TIME = "SETTINGS_KEY_SUCCESS_TIME"
    }

    private var timer: Timer? = null
    private var pendingAction: (() -> Unit)? = null

    override val mode: ReportState = ReportState.Idle

    override fun onError() {
        // NO OP
    }

    override fun onSuccess() {
        // Stores the success time that the cooldown check in scheduleNewTimer reads.
        settings.putLong(SETTINGS_KEY_SUCCESS_TIME, System.currentTimeMillis())
    }

    protected fun scheduleNewTimer(delay: Long) {
        val newTimer = Timer()
        // The delay is used as both the first delay and the repeat period, so the task fires every
        // delay ms until cancelled.
        newTimer.schedule(
            object : TimerTask() {
                override fun run() {
                    val lastSuccess = settings.getLong(SETTINGS_KEY_SUCCESS_TIME)
                    val currentTime = System.currentTimeMillis()
                    // Runs when no success is recorded or the cooldown has elapsed. With cooldown
                    // 0 it always runs; with cooldown 60_000 and a success 10_000 ms ago it skips.
                    if (lastSuccess == null || (currentTime - lastSuccess >= cooldownMillis)) {
                        pendingAction?.invoke()
                    }
                }
            },
            delay,
            delay
        )
        timer = newTimer
    }

    override fun start(function: () -> Unit) {
        pendingAction = function
        // Cancels any previous timer first, so repeated start calls never leave two timers
        // running.
        stop()
        scheduleNewTimer(initialDelay)
    }

    override fun stop() {
        timer?.cancel()
        timer = null
    }
}
