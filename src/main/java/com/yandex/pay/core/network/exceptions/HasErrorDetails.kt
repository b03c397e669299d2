package com.yandex.pay.core.network.exceptions

/**
 * Exposes error details as a String.
 */
public interface HasErrorDetails {
    public val details: String
}
