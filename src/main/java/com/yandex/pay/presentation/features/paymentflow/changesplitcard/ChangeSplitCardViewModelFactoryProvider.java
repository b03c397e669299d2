/*
 * Adapts ChangeSplitCardViewModelCreator to ChangeSplitCardViewModel.Factory: create() returns a
 * new model per call through the creator, and the static create() wraps one adapter in a Provider
 * that always returns that same adapter.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChangeSplitCardViewModelFactoryProvider implements ChangeSplitCardViewModel.Factory {
  private final ChangeSplitCardViewModelCreator modelCreator;

  @Override
  public ChangeSplitCardViewModel create() {
    return modelCreator.get();
  }

  public static Provider<ChangeSplitCardViewModel.Factory> create(ChangeSplitCardViewModelCreator modelCreator) {
    return InstanceFactory.create(new ChangeSplitCardViewModelFactoryProvider(modelCreator));
  }

  ChangeSplitCardViewModelFactoryProvider(ChangeSplitCardViewModelCreator modelCreator) {
    this.modelCreator = modelCreator;
  }
}
