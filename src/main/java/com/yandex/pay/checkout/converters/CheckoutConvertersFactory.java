/*
 * Dagger factory for the payment sheet converter: create hands out one shared, lazily built
 * factory, while get and newInstance build a new converter on every call.
 */
package com.yandex.pay.checkout.converters;

import dagger.internal.Factory;

public final class CheckoutConvertersFactory implements Factory<PaymentSheetConverter> {

    private static abstract class InstanceHolder {
        private static final CheckoutConvertersFactory INSTANCE = new CheckoutConvertersFactory();
    }

    @Override
    public PaymentSheetConverter get() {
        return newInstance();
    }

    public static CheckoutConvertersFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentSheetConverter newInstance() {
        return new PaymentSheetConverter();
    }
}
