/*
 * Holds one integer code that cannot change after construction.
 */
package com.yandex.pay.core.network.models.trust;

public final class TrustCode {
    private final int value;

    public TrustCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
