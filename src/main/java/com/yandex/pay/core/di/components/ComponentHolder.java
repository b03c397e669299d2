/*
 * Keeps one untyped component object inside a ViewModel, fixed at construction, so it is retained
 * along with its ViewModelStore.
 */
package com.yandex.pay.core.di.components;

import androidx.lifecycle.ViewModel;

public final class ComponentHolder extends ViewModel {
    private final Object component;

    public ComponentHolder(Object component) {
        this.component = component;
    }

    public final Object getComponent() {
        return this.component;
    }
}
