/*
 * Exposes AddCardViewModelProvider through the AddCardViewModel.Factory interface, so each
 * create() call builds a new AddCardViewModel.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCardViewModelFactoryImpl implements AddCardViewModel.Factory {
  private final AddCardViewModelProvider provider;

  @Override
  public AddCardViewModel create() {
    return provider.get();
  }

  public static Provider<AddCardViewModel.Factory> create(AddCardViewModelProvider provider) {
    // Wraps one factory in Dagger's InstanceFactory, so the returned Provider keeps supplying that
    // same factory object.
    return InstanceFactory.create(new AddCardViewModelFactoryImpl(provider));
  }

  AddCardViewModelFactoryImpl(AddCardViewModelProvider provider) {
    this.provider = provider;
  }

}
