/*
 * Pairs each URL scheme constant with its bare scheme string, for example "https" without "://".
 */
package com.yandex.pay.core.network.common;

public enum UrlScheme {
    SCHEME_HTTPS("https"),
    SCHEME_NATIVE("native");

    private final String value;

    UrlScheme(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
