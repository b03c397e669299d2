/*
 * Adapts OnboardingViewModelCreator to LoginOnBoardingViewModel.Factory: create(owner) forwards
 * the SavedStateHandle, so each call yields a new model, and the static create() wraps one adapter
 * in a Provider that keeps returning that same adapter.
 */
package com.yandex.pay.presentation.features.onboarding;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OnboardingViewModelFactoryProvider implements LoginOnBoardingViewModel.Factory {
  private final OnboardingViewModelCreator modelCreator;

  @Override
  public LoginOnBoardingViewModel create(SavedStateHandle owner) {
    return modelCreator.get(owner);
  }

  public static Provider<LoginOnBoardingViewModel.Factory> create(OnboardingViewModelCreator modelCreator) {
    return InstanceFactory.create(new OnboardingViewModelFactoryProvider(modelCreator));
  }

  OnboardingViewModelFactoryProvider(OnboardingViewModelCreator modelCreator) {
    this.modelCreator = modelCreator;
  }
}
