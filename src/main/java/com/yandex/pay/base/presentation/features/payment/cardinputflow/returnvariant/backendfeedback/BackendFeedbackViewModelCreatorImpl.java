/*
 * Adapts BackendFeedbackViewModelFactory to ReturnVariantFeedBackViewModel.Factory. create()
 * forwards to the factory's get(). The static create() wraps one adapter in a Provider that
 * returns it each time, so every view model comes from the same factory.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BackendFeedbackViewModelCreatorImpl implements
    ReturnVariantFeedBackViewModel.Factory {
  private final BackendFeedbackViewModelFactory factory;

  @Override
  public ReturnVariantFeedBackViewModel create() {
    return factory.get();
  }

  public static Provider<ReturnVariantFeedBackViewModel.Factory> create(
      BackendFeedbackViewModelFactory factory) {
    return InstanceFactory.create(new BackendFeedbackViewModelCreatorImpl(factory));
  }

  BackendFeedbackViewModelCreatorImpl(BackendFeedbackViewModelFactory factory) {
    this.factory = factory;
  }
}
