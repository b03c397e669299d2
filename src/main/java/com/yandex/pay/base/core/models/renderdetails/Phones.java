/*
 * Wraps a list of phone strings, keeping the exact list reference passed to the constructor.
 */
package com.yandex.pay.base.core.models.renderdetails;

import java.util.List;

public final class Phones {
    private final List phones;

    public Phones(List<String> phones) {
        this.phones = phones;
    }

    public final List<String> getPhones() {
        return this.phones;
    }
}
