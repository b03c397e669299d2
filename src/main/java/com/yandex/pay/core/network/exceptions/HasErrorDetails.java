package com.yandex.pay.core.network.exceptions;

/**
 * Exposes error details as a String. Nothing here rules out null.
 */
public interface HasErrorDetails {
    String getDetails();
}
