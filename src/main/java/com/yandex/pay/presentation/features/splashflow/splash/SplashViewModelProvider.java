/*
 * Adapts SplashPresenterFactory to SplashViewModelFactory: create delegates to factory.get, giving
 * a new view model per call, and the static create wraps one adapter in a Dagger InstanceFactory
 * provider.
 */
package com.yandex.pay.presentation.features.splashflow.splash;

import dagger.internal.InstanceFactory;

public final class SplashViewModelProvider implements SplashViewModel.SplashViewModelFactory {

    private final SplashPresenterFactory factory;

    @Override
    public SplashViewModel create() {
        return factory.get();
    }

    public static javax.inject.Provider create(SplashPresenterFactory factory) {
        return InstanceFactory.create(new SplashViewModelProvider(factory));
    }

    SplashViewModelProvider(SplashPresenterFactory factory) {
        this.factory = factory;
    }
}
