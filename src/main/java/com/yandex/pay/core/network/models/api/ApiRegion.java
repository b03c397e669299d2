/*
 * Selects the API region; toString gives each constant as its lowercase code, so RU prints as ru.
 */
package com.yandex.pay.core.network.models.api;

import kotlin.NoWhenBranchMatchedException;

public enum ApiRegion {
    RU,
    US;

    @Override
    public String toString() {
        switch (this) {
            case RU:
                return "ru";
            case US:
                return "us";
            default:
                // Reached only by a constant that has no case above.
                throw new NoWhenBranchMatchedException();
        }
    }
}
