package com.yandex.pay.core.network.exceptions

/**
 * Exposes the request id as a String.
 */
public interface HasRequestId {
    public val requestId: String
}
