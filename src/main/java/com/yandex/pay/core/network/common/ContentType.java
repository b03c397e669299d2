/*
 * Maps each supported body content type to its string and turns it into an OkHttp MediaType,
 * parsing anew on every asMediaType call.
 */
package com.yandex.pay.core.network.common;

import okhttp3.MediaType;

public enum ContentType {

    APPLICATION_JSON("application/json");

    private final String value;
    ContentType(String value) {this.value = value;}

    public final MediaType asMediaType() {
        return MediaType.Companion.parse(value);
    }
}
