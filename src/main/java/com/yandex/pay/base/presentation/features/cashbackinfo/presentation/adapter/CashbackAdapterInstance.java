/*
 * Holds one stateless instance, built eagerly when the class loads; the private constructor allows
 * no other instance.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter;

public final class CashbackAdapterInstance {
    public static final CashbackAdapterInstance instance;

    static {
        CashbackAdapterInstance o = new CashbackAdapterInstance();
        instance = o;
    }

    private CashbackAdapterInstance() {
        super();
    }
}
