package ru.tinkoff.core.components.log

import java.util.Timer
import java.util.TimerTask

internal interface TimerScheduler {
    fun startTimer(delay: Long, action: () -> Unit)

    class DefaultTimerScheduler : TimerScheduler {
        override fun startTimer(delay: Long, action: () -> Unit) {
            // delay is in milliseconds; every call creates a new non-daemon Timer thread, cancelled once the action has run.
            val timer = Timer(false)
            timer.schedule(ScheduledAction(timer, action), delay)
        }

        private class ScheduledAction(private val timer: Timer, private val action: () -> Unit) : TimerTask() {
            override fun run() {
                try {
                    action()
                } finally {
                    timer.cancel()
                }
            }
        }
    }
}
