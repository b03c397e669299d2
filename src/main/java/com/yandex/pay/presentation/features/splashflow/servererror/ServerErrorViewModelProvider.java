/*
 * Implements ServerErrorViewModelFactory by delegating create to ServerErrorPresenterFactory.get,
 * so every call yields a new view model; the static create wraps one adapter in a Dagger
 * InstanceFactory, which returns that same adapter each time.
 */
package com.yandex.pay.presentation.features.splashflow.servererror;

import dagger.internal.InstanceFactory;

public final class ServerErrorViewModelProvider implements ServerErrorViewModel.ServerErrorViewModelFactory {

    private final ServerErrorPresenterFactory factory;

    @Override
    public ServerErrorViewModel create() {
        return factory.get();
    }

    public static javax.inject.Provider create(ServerErrorPresenterFactory factory) {
        return InstanceFactory.create(new ServerErrorViewModelProvider(factory));
    }

    ServerErrorViewModelProvider(ServerErrorPresenterFactory factory) {
        this.factory = factory;
    }
}
