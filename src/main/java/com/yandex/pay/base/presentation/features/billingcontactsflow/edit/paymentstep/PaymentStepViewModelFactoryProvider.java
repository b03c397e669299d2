/*
 * Implements PaymentContactEditViewModel.Factory by passing each SavedStateHandle to
 * PaymentStepViewModelProvider.get, which adds the ten injected dependencies.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentStepViewModelFactoryProvider implements PaymentContactEditViewModel.Factory {

    private final PaymentStepViewModelProvider provider;

    PaymentStepViewModelFactoryProvider(PaymentStepViewModelProvider provider) {
        this.provider = provider;
    }

    @Override
    public PaymentContactEditViewModel create(SavedStateHandle savedStateHandle) {
        return provider.get(savedStateHandle);
    }

    public static Provider<PaymentContactEditViewModel.Factory> create(PaymentStepViewModelProvider factoryProvider) {
        // Wraps one adapter in a Dagger InstanceFactory, so the Provider always returns that
        // adapter, while each create still yields a new view model.
        return InstanceFactory.create(new PaymentStepViewModelFactoryProvider(factoryProvider));
    }
}
