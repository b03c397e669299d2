/*
 * Exposes one shared instance, INSTANCE; the private constructor blocks any other instance.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter;

public final class ResultAdapterHolder {
    public static final ResultAdapterHolder INSTANCE = new ResultAdapterHolder();

    private ResultAdapterHolder() { }
}
