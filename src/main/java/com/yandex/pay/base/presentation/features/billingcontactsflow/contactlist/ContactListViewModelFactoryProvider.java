/*
 * Implements ContactListViewModel.Factory by passing each SavedStateHandle to
 * ContactListViewModelProvider.get, which supplies the remaining dependencies.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ContactListViewModelFactoryProvider implements ContactListViewModel.Factory {

    private final ContactListViewModelProvider provider;

    ContactListViewModelFactoryProvider(ContactListViewModelProvider provider) {
        this.provider = provider;
    }

    @Override
    public ContactListViewModel create(SavedStateHandle savedStateHandle) {
        return provider.get(savedStateHandle);
    }

    public static Provider<ContactListViewModel.Factory> create(ContactListViewModelProvider factoryProvider) {
        // Wraps one adapter in a Dagger InstanceFactory, so the returned Provider hands out that
        // same factory each time, while each create still builds a new view model.
        return InstanceFactory.create(new ContactListViewModelFactoryProvider(factoryProvider));
    }
}
