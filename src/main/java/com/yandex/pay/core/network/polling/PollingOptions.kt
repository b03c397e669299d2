package com.yandex.pay.core.network.polling

import kotlin.time.Duration

/**
 * @property nextInterval describes how much time should be between old call and new invocation
 * @property timeout describes how long we need to perform all polling calls
 */
internal class PollingOptions(
    val nextInterval: Duration,
    val timeout: Duration,
)
