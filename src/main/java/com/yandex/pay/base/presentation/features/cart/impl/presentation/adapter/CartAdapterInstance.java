/*
 * Holds one stateless instance, created eagerly when the class loads and exposed through the
 * public static field; the private constructor prevents any other instance.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter;

public final class CartAdapterInstance {

    public static final CartAdapterInstance instance;

    static {
        CartAdapterInstance o = new CartAdapterInstance();
        instance = o;
    }

    private CartAdapterInstance() {
        super();
    }
}
