/*
 * Dagger factory that extracts PaymentData.PaymentUrlFlowData from PaymentData via
 * MetadataModule's Companion; it matches the cart flow factory with a different target type.
 */
package com.yandex.pay.di.activity;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.yandex.pay.base.api.bolt.PaymentData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentDataUrlFlowFactory implements Factory<PaymentData.PaymentUrlFlowData> {
    private final Provider<PaymentData> paymentDataProvider;

    public PaymentDataUrlFlowFactory(Provider<PaymentData> paymentDataProvider) {
        this.paymentDataProvider = paymentDataProvider;
    }

    @Override
    public PaymentData.PaymentUrlFlowData get() {
        // Payment data is fetched from the provider per call; nothing is cached here.
        return providePaymentDataUrlFlow(paymentDataProvider.get());
    }

    public static PaymentDataUrlFlowFactory create(Provider<PaymentData> paymentDataProvider) {
        return new PaymentDataUrlFlowFactory(paymentDataProvider);
    }

    public static PaymentData.PaymentUrlFlowData providePaymentDataUrlFlow(PaymentData paymentData) {
        // NullPointerException is thrown if the module returns null, so the injected URL flow data
        // is never null.
        return checkNotNullFromProvides(MetadataModule.Companion.providePaymentDataUrlFlow(paymentData));
    }
}
