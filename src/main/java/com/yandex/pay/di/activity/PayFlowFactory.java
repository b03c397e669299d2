/*
 * Dagger factory that derives the AppMode from PaymentData through ActivityModule's Companion,
 * reading payment data anew on each get().
 */
package com.yandex.pay.di.activity;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.presentation.main.AppMode;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayFlowFactory implements Factory<AppMode> {
    private final Provider<PaymentData> paymentDataProvider;

    public PayFlowFactory(Provider<PaymentData> paymentDataProvider) {
        this.paymentDataProvider = paymentDataProvider;
    }

    @Override
    public AppMode get() {
        return providesPayFlow(paymentDataProvider.get());
    }

    public static PayFlowFactory create(Provider<PaymentData> paymentDataProvider) {
        return new PayFlowFactory(paymentDataProvider);
    }

    public static AppMode providesPayFlow(PaymentData paymentData) {
        // Whatever mode the module returns is passed through unchanged unless it is null, which
        // throws NullPointerException.
        return checkNotNullFromProvides(ActivityModule.Companion.providesPayFlow(paymentData));
    }
}
