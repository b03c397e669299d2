package com.yandex.pay.core.di.components.abstrations;

/**
 * Returns the component as Object, so callers cast it to the type they need.
 */
public interface ComponentProvider {
    Object getComponent();
}
