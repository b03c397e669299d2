package com.yandex.pay.core.network.common;

/**
 * Define http codes that we are interested in.
 */
public enum HttpStatus {
    /**
     * Only 403 is defined; other codes have no constant here.
     */
    FORBIDDEN(403);

    private final int value;

    HttpStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
