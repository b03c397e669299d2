/*
 * Adapts BackendFeedbackViewModelProvider to the BackendFeedBackViewModelFactory interface so
 * callers can build a view model on demand. The static create wraps one adapter in an
 * InstanceFactory, and that provider hands back the same adapter on every get.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BackendFeedbackFactoryImpl implements BackendFeedBackViewModel.BackendFeedBackViewModelFactory {
  private final BackendFeedbackViewModelProvider viewModelProvider;

  @Override
  public BackendFeedBackViewModel create() {
    // Each call delegates to the provider's get, so every create constructs a new view model.
    return viewModelProvider.get();
  }

  public static Provider<BackendFeedBackViewModel.BackendFeedBackViewModelFactory> create(
      BackendFeedbackViewModelProvider viewModelProvider) {
    return InstanceFactory.create(new BackendFeedbackFactoryImpl(viewModelProvider));
  }

  BackendFeedbackFactoryImpl(BackendFeedbackViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }
}
