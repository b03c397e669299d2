package com.yandex.pay.core.network.common

import com.yandex.pay.core.network.request.ApiRequest
import okhttp3.Response

/**
 * Interface that describes how an ApiRequest should be converted to HTTP request and executed.
 *
 * @see ApiRequest
 */
internal interface RequestExecutor {

    /**
     * Execute given API request.
     *
     * @param request Request information, enough to perform HTTP request.
     * @return Response from server.
     */
    suspend fun executeRequest(request: ApiRequest): Response
}
