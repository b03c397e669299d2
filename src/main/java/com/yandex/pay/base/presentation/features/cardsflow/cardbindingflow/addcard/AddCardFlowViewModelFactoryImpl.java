/*
 * Adapts an AddCardFlowViewModelProvider to the AddCardFlowViewModel.Factory interface, so each
 * create() call hands back a newly built view model.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCardFlowViewModelFactoryImpl implements AddCardFlowViewModel.Factory {
  private final AddCardFlowViewModelProvider provider;

  @Override
  public AddCardFlowViewModel create() {
    return provider.get();
  }

  public static Provider<AddCardFlowViewModel.Factory> create(
      AddCardFlowViewModelProvider provider) {
    // Wraps a single factory object in Dagger's InstanceFactory, so every injection of this
    // Provider yields that same factory.
    return InstanceFactory.create(new AddCardFlowViewModelFactoryImpl(provider));
  }

  AddCardFlowViewModelFactoryImpl(AddCardFlowViewModelProvider provider) {
    this.provider = provider;
  }

}
