/*
 * Adapts FailPresenterFactory to the FailResultComponent interface: create delegates to
 * factory.get, so each call yields a new presenter, and the static create wraps one adapter in a
 * Dagger InstanceFactory provider.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail;

import dagger.internal.InstanceFactory;

public final class FailPresenterFactoryProvider implements FailResultPresenter.FailResultComponent {

    private final FailPresenterFactory factory;

    @Override
    public FailResultPresenter create() {
        return factory.get();
    }

    public static javax.inject.Provider create(FailPresenterFactory factory) {
        return InstanceFactory.create(new FailPresenterFactoryProvider(factory));
    }

    FailPresenterFactoryProvider(FailPresenterFactory factory) {
        this.factory = factory;
    }
}
