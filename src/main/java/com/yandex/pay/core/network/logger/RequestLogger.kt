package com.yandex.pay.core.network.logger

import com.yandex.pay.core.network.request.ApiRequest
import kotlin.time.Duration

/**
 * Receives every finished request with its result and how long it took.
 */
internal interface RequestLogger {
    fun log(request: ApiRequest, result: Result<*>, duration: Duration)
}
