/*
 * Runs a polling loop by handing the caller's functions and options to a PollingExecutor and
 * returning its Result.
 */
package com.yandex.pay.core.network.polling

import com.yandex.pay.core.network.utils.TimeUtils

internal abstract class Polling {
    companion object {
        @JvmStatic
        suspend fun <T> startPolling(
            pollFunc: suspend () -> T,
            nextStep: suspend (T) -> PollingStatus,
            pollingOptions: PollingOptions,
        ): Result<T> {
            // The time mark taken here starts the timeout clock, which the executor checks before
            // each retry.
            return PollingExecutor(
                pollFunc = pollFunc,
                nextStep = nextStep,
                pollingOptions = pollingOptions,
                startTimeMark = TimeUtils.markNow()
            ).poll()
        }
    }
}
