/*
 * Dagger factory for the payment result repository; the factory itself is one lazily created
 * shared object, while get() and newInstance() build a new repository on each call.
 */
package com.yandex.pay.data.repositories.paymentresult;

import dagger.internal.Factory;

public final class PaymentResultFactory implements Factory<PaymentResultRepositoryImpl> {
    @Override
    public PaymentResultRepositoryImpl get() {
        return newInstance();
    }

    public static PaymentResultFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentResultRepositoryImpl newInstance() {
        return new PaymentResultRepositoryImpl();
    }

    private abstract static class InstanceHolder {
        private static final PaymentResultFactory INSTANCE = new PaymentResultFactory();
    }
}
