package com.yandex.pay.core.network.polling

import com.yandex.pay.core.network.models.time.ElapsedTime
import kotlinx.coroutines.delay

/**
 * Handles polling of request to server.
 *
 * @property pollFunc - main function
 * @property nextStep - function which defines whether we need to retry polling or not
 * @property pollingOptions - settings for execution (timeout / next interval / etc)
 */
internal class PollingExecutor<T>(
    private val pollFunc: suspend () -> T,
    private val nextStep: suspend (T) -> PollingStatus,
    private val pollingOptions: PollingOptions,
    private val startTimeMark: ElapsedTime,
) {
    /**
     * Perform [pollFunc] right now
     */
    private suspend fun pollWithRetry(attempt: Int): T {
        val data = pollFunc()
        return when (nextStep(data)) {
            PollingStatus.Done -> data
            PollingStatus.Retry -> waitThenPoll(attempt + 1)
        }
    }

    /**
     * Invoke [pollFunc] after [PollingOptions.nextInterval].
     */
    private suspend fun waitThenPoll(attempt: Int): T {
        // Checked only before a retry, never before the first call, so pollFunc always runs at
        // least once. Because the check comes before the delay, total time can exceed timeout by
        // one interval plus a call.
        if (startTimeMark.elapsedNow() > pollingOptions.timeout) {
            throw PollingTimeoutException("Timeout reached")
        }

        val nextInterval = pollingOptions.nextInterval
        delay(nextInterval)
        return pollWithRetry(attempt)
    }

    /**
     * Starts execution of [pollFunc]
     */
    suspend fun poll(): Result<T> {
        // Any Throwable, including PollingTimeoutException and errors from pollFunc or nextStep,
        // is returned as a failure instead of being thrown.
        return try {
            val result = pollWithRetry(attempt = 0)
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
