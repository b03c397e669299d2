package com.yandex.pay.core.di.components;

import androidx.lifecycle.a1;

/**
 * Keeps one component for its whole lifetime; the field is final and nothing rejects null.
 */
public final class ComponentHolder extends a1 {
    private final Object component;

    public ComponentHolder(Object component) {
        this.component = component;
    }

    public final Object getComponent() {
        return this.component;
    }
}
