/*
 * Adapts ExternalLinkViewModelFactory to ExternalLinkViewModel.Factory, so a view model can be
 * created from a SavedStateHandle alone while the injected dependencies stay hidden.
 */
package com.yandex.pay.base.presentation.features.externallink;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ExternalLinkViewModelFactoryImpl implements ExternalLinkViewModel.Factory {
    private final ExternalLinkViewModelFactory factory;

    @Override
    public ExternalLinkViewModel create(final SavedStateHandle savedStateHandle) {
        return factory.get(savedStateHandle);
    }

    /**
     * Wraps one new adapter in a Dagger InstanceFactory, so every get() on the returned Provider
     * yields that same adapter.
     */
    public static Provider create(final ExternalLinkViewModelFactory factory) {
        return InstanceFactory.create(new ExternalLinkViewModelFactoryImpl(factory));
    }

    ExternalLinkViewModelFactoryImpl(final ExternalLinkViewModelFactory factory) {
        super();
        this.factory = factory;
    }
}
