/*
 * Single-method contract that builds a component and returns it untyped.
 */
package com.yandex.pay.core.di.components.abstrations;

public interface ComponentFactory {
    Object create();
}
