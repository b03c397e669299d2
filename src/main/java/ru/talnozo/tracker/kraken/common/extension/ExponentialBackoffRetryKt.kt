/*
 * Retries a suspending block with growing pauses until it succeeds, passing each caught failure to
 * `errorBlock`.
 */
package ru.talnozo.tracker.kraken.common.extension

import kotlinx.coroutines.delay

suspend fun <Type, Error> exponentialBackOffRetry(
    maxRetries: Int = Int.MAX_VALUE,
    initialDelayMilliseconds: Long = 100,
    maxDelayMilliseconds: Long = 1000 * 60 * 30,
    exponentialFactor: Double = 3.0,
    executeBlock: suspend () -> Type,
    errorBlock: suspend (Exception) -> Unit
): Type {
    var currentDelay = initialDelayMilliseconds
    // Only the first `maxRetries - 1` failures are caught; the final call below lets its exception
    // propagate, and it is the only call when `maxRetries` is 1 or less.
    repeat(maxRetries - 1) {
        try {
            return executeBlock()
        } catch (e: Exception) {

            errorBlock(e)
        }

        delay(currentDelay)
        // With the defaults the pause goes 100, 300, 900 ms and so on, capped at 30 minutes.
        currentDelay = (currentDelay * exponentialFactor).toLong().coerceAtMost(maxDelayMilliseconds)
    }
    return executeBlock()
}
