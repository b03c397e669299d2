/*
 * Launches a repeating coroutine in `context` that waits `startDelay`, runs `block`, then waits
 * `interval` between runs. Cancelling the returned Job stops it.
 */
package ru.talnozo.tracker.kraken.common.extension

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.timer(
    interval: Duration = Duration.ZERO,
    startDelay: Duration = interval,
    context: CoroutineScope = this,
    block: suspend () -> Unit,
): Job = context.launch {
    // A zero or negative interval makes `block` run exactly once.
    fun mustRunAgain() = interval > Duration.ZERO

    delay(startDelay)

    do {
        block()
        delay(interval)
    } while (mustRunAgain())
}
