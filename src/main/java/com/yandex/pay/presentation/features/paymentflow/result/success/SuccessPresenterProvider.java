/*
 * Implements PaymentResultSuccessFactory by delegating create to SuccessPresenterFactory.get, so
 * each call produces a new view model; the static create wraps a single adapter in a Dagger
 * InstanceFactory, whose provider hands back that same adapter every time.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success;

import dagger.internal.InstanceFactory;

public final class SuccessPresenterProvider
        implements PaymentResultSuccessViewModel.PaymentResultSuccessFactory {

    private final SuccessPresenterFactory factory;

    @Override
    public PaymentResultSuccessViewModel create() {
        return factory.get();
    }

    public static javax.inject.Provider create(SuccessPresenterFactory factory) {
        return InstanceFactory.create(new SuccessPresenterProvider(factory));
    }

    SuccessPresenterProvider(SuccessPresenterFactory factory) {
        this.factory = factory;
    }
}
