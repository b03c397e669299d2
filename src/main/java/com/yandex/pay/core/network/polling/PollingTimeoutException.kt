package com.yandex.pay.core.network.polling

/**
 * Thrown when timeout of polling is reached. See [PollingOptions.timeout]
 */
internal class PollingTimeoutException(msg: String) : Throwable(msg)
