/*
 * Adapts SplitErrorViewModelFactory to ErrorViewModel.Factory and publishes the adapter through a
 * Dagger Provider.
 */
package com.yandex.pay.base.presentation.features.error.split;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Serves ErrorViewModel.Factory; each create() builds a new view model through the wrapped
 * factory.
 */
public final class SplitErrorViewModelFactoryImpl implements ErrorViewModel.Factory {
    private final SplitErrorViewModelFactory factory;

    @Override
    public ErrorViewModel create() {
        return factory.get();
    }

    /**
     * The returned InstanceFactory yields this single adapter on every get(); no new adapter is
     * built for each request.
     */
    public static Provider create(final SplitErrorViewModelFactory factory) {
        return InstanceFactory.create(new SplitErrorViewModelFactoryImpl(factory));
    }

    SplitErrorViewModelFactoryImpl(final SplitErrorViewModelFactory factory) {
        super();
        this.factory = factory;
    }
}
