/*
 * Adapts LoadingViewModelProvider to the AddCardLoadingViewModelFactory interface. The static
 * create wraps one adapter in an InstanceFactory, and that provider returns the same adapter each
 * time.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LoadingFactoryImpl implements AddCardLoadingViewModel.AddCardLoadingViewModelFactory {
  private final LoadingViewModelProvider viewModelProvider;

  @Override
  public AddCardLoadingViewModel create() {
    // Delegates to the provider, so each create builds a new view model.
    return viewModelProvider.get();
  }

  public static Provider<AddCardLoadingViewModel.AddCardLoadingViewModelFactory> create(
      LoadingViewModelProvider viewModelProvider) {
    return InstanceFactory.create(new LoadingFactoryImpl(viewModelProvider));
  }

  LoadingFactoryImpl(LoadingViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }
}
