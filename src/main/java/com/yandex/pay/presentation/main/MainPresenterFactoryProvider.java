/*
 * Adapts MainPresenterFactory to MainViewModel.Factory: create forwards the caller's
 * SavedStateHandle to factory.get and returns a new view model each time, and the static create
 * wraps one adapter in a Dagger InstanceFactory.
 */
package com.yandex.pay.presentation.main;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

public final class MainPresenterFactoryProvider implements MainViewModel.Factory {
    private final MainPresenterFactory factory;

    @Override
    public MainViewModel create(SavedStateHandle handle) {
        return factory.get(handle);
    }

    public static javax.inject.Provider create(MainPresenterFactory factory) {
        return InstanceFactory.create(new MainPresenterFactoryProvider(factory));
    }

    MainPresenterFactoryProvider(MainPresenterFactory factory) {
        this.factory = factory;
    }
}
