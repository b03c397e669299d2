/*
 * Implements ContactManagementViewModel.Dependencies by passing each SavedStateHandle to
 * ContactManagementViewModelProvider.get, which fills in the other nine dependencies.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ContactManagementViewModelFactoryProvider implements ContactManagementViewModel.Dependencies {

    private final ContactManagementViewModelProvider provider;

    ContactManagementViewModelFactoryProvider(ContactManagementViewModelProvider provider) {
        this.provider = provider;
    }

    @Override
    public ContactManagementViewModel create(SavedStateHandle savedStateHandle) {
        return provider.get(savedStateHandle);
    }

    public static Provider<ContactManagementViewModel.Dependencies> create(ContactManagementViewModelProvider factoryProvider) {
        // Wraps one adapter in a Dagger InstanceFactory, so every get on the returned Provider
        // yields that same adapter, while each create call still builds a new view model.
        return InstanceFactory.create(new ContactManagementViewModelFactoryProvider(factoryProvider));
    }
}
