/*
 * Describes the GET request for the user's cards, under api/mobile/v1, with params encoding. Each
 * overridden getter returns a field fixed at construction. Since the constructor only passes null
 * to ApiRequest and takes no arguments, every instance is the same request.
 */
package com.yandex.pay.core.network.request.user;

import com.yandex.pay.core.network.common.HttpMethod;
import com.yandex.pay.core.network.request.ApiRequest;
import com.yandex.pay.core.network.request.RequestEncoder;

public final class UserCardsRequest extends ApiRequest {
    private final String requestName = "user_cards";
    private final HttpMethod method = HttpMethod.GET;
    private final String requestPath = "api/mobile/v1/user_cards";
    private final RequestEncoder requestEncoding = RequestEncoder.ParamsRequestEncoding.INSTANCE;

    public UserCardsRequest() {
        // Null is the only value handed to ApiRequest; nothing comes from the caller.
        super(null);
    }

    @Override
    public HttpMethod getMethod() {
        return method;
    }

    @Override
    public RequestEncoder getRequestEncoding() {
        return requestEncoding;
    }

    @Override
    public String getRequestName() {
        return requestName;
    }

    @Override
    public String getRequestPath() {
        return requestPath;
    }
}
