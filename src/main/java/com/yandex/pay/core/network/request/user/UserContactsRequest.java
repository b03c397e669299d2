/*
 * Describes the GET request for user contacts at api/v1/contacts, named get_user_contacts. Unlike
 * the other user requests, its path carries no mobile segment. The four getters return constant
 * fields, and the argument-free constructor makes every instance the same.
 */
package com.yandex.pay.core.network.request.user;

import com.yandex.pay.core.network.common.HttpMethod;
import com.yandex.pay.core.network.request.ApiRequest;
import com.yandex.pay.core.network.request.RequestEncoder;

public final class UserContactsRequest extends ApiRequest {
    private final String requestName = "get_user_contacts";
    private final HttpMethod method = HttpMethod.GET;
    private final String requestPath = "api/v1/contacts";
    /**
     * The shared params encoder, as in the other user requests.
     */
    private final RequestEncoder requestEncoding = RequestEncoder.ParamsRequestEncoding.INSTANCE;

    public UserContactsRequest() {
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
