package com.yandex.pay.core.network.exceptions;

/**
 * Exposes the request id as a String. Nothing here rules out null.
 */
public interface HasRequestId {
    String getRequestId();
}
