/*
 * Adapts BindCard3dsViewModelProvider to the BindCard3dsViewModelFactory interface, so each
 * create() call builds a new BindCard3dsViewModel. The static create wraps one adapter in a Dagger
 * InstanceFactory, which returns that same adapter on every get().
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BindCard3dsFactoryProvider implements BindCard3dsViewModel.BindCard3dsViewModelFactory {
  private final BindCard3dsViewModelProvider viewModelProvider;

  @Override
  public BindCard3dsViewModel create() {
    return viewModelProvider.get();
  }

  public static Provider<BindCard3dsFactoryProvider> create(
      BindCard3dsViewModelProvider viewModelProvider) {
    return InstanceFactory.create(new BindCard3dsFactoryProvider(viewModelProvider));
  }

  BindCard3dsFactoryProvider(BindCard3dsViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }
}
