/*
 * Holds two shared thread-safe event counters: one project id gets its own counter, every other id
 * (null included) shares the other, and resetCounters zeroes both.
 */
package ru.talnozo.tracker.kraken.usecase

import java.util.concurrent.atomic.AtomicLong

object AtomicEventCounterInteractor {

    private val counter1 = AtomicLong(0)
    private val counter2 = AtomicLong(0)

    fun resetCounters() {
        counter1.set(0)
        counter2.set(0)
    }

    fun resolveProjectIdEventCounter(projectId: String?): AtomicLong {
        return if (projectId == "22222_userId") {
            counter2
        } else {
            counter1
        }
    }
}
