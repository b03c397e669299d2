package com.yandex.pay.core.network.logger;

import com.yandex.pay.core.network.request.ApiRequest;

/**
 * The response is an untyped Object, so implementations must cope with any response type.
 */
public interface RequestLogger {
    void log_nTHWhfU(ApiRequest request, Object response, long durationSince);
}
