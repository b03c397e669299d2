package com.yandex.pay.core.network.common;

import com.yandex.pay.core.network.request.ApiRequest;

import kotlin.coroutines.Continuation;

import okhttp3.Response;

/**
 * Interface that describes how an ApiRequest should be converted to HTTP request and executed.
 *
 * @see ApiRequest
 */
public interface RequestExecutor {

    /**
     * Execute given API request.
     *
     * @param apiRequest Request information, enough to perform HTTP request.
     * @return Response from server.
     */
    Object executeRequest(ApiRequest apiRequest, Continuation<? super Response> cont);
}
