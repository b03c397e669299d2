/*
 * Adapts CashbackInfoViewModelFactory to CashbackViewModel.Factory, so callers can create a view
 * model from a SavedStateHandle alone while the injected dependencies stay hidden.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CashbackInfoViewModelFactoryImpl implements CashbackViewModel.Factory {
    private final CashbackInfoViewModelFactory factory;

    @Override
    public CashbackViewModel create(final SavedStateHandle savedStateHandle) {
        return factory.get(savedStateHandle);
    }

    /**
     * Wraps one new adapter in a Dagger InstanceFactory, so every get() on the returned Provider
     * yields that same adapter rather than a new one.
     */
    public static Provider create(final CashbackInfoViewModelFactory factory) {
        return InstanceFactory.create(new CashbackInfoViewModelFactoryImpl(factory));
    }

    CashbackInfoViewModelFactoryImpl(final CashbackInfoViewModelFactory factory) {
        super();
        this.factory = factory;
    }
}
