package com.yandex.pay.core.di.components.abstrations

/**
 * Returns the component as Any, so callers cast it to the type they need.
 */
public interface ComponentProvider {
    public val component: Any
}
