/*
 * Dagger factory that extracts PaymentData.CartFlowData from PaymentData through MetadataModule's
 * Companion, so code can inject the cart flow data directly.
 */
package com.yandex.pay.di.activity;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.yandex.pay.base.api.bolt.PaymentData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentDataCartFlowFactory implements Factory<PaymentData.CartFlowData> {
    private final Provider<PaymentData> paymentDataProvider;

    public PaymentDataCartFlowFactory(Provider<PaymentData> paymentDataProvider) {
        this.paymentDataProvider = paymentDataProvider;
    }

    @Override
    public PaymentData.CartFlowData get() {
        // Reads the payment data provider on each call; nothing is cached here.
        return providePaymentDataCartFlow(paymentDataProvider.get());
    }

    public static PaymentDataCartFlowFactory create(Provider<PaymentData> paymentDataProvider) {
        return new PaymentDataCartFlowFactory(paymentDataProvider);
    }

    public static PaymentData.CartFlowData providePaymentDataCartFlow(PaymentData paymentData) {
        // A null result from the module throws NullPointerException, so the injected cart flow
        // data is never null.
        return checkNotNullFromProvides(MetadataModule.Companion.providePaymentDataCartFlow(paymentData));
    }
}
