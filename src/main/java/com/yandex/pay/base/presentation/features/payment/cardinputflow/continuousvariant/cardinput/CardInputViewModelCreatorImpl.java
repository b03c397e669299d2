/*
 * Adapts CardInputViewModelFactory to the CardInputFeatureFactory interface, so a caller passes
 * the SavedStateHandle when it creates the view model. The static create() wraps one adapter in a
 * Provider that returns that same adapter on every get().
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Forwards the caller's SavedStateHandle value unchanged to CardInputViewModelFactory. Each create() builds a
 * new view model.
 */
public final class CardInputViewModelCreatorImpl implements
    CardInputFeatureViewModel.CardInputFeatureFactory {
  private final CardInputViewModelFactory viewModelBuilder;

  @Override
  public CardInputFeatureViewModel create(SavedStateHandle viewModelStoreOwner) {
    return viewModelBuilder.get(viewModelStoreOwner);
  }

  public static Provider<CardInputFeatureViewModel.CardInputFeatureFactory> create(
      CardInputViewModelFactory viewModelBuilder) {
    // Only one adapter is allocated here, so every view model it makes comes from the same factory
    // and the same providers.
    return InstanceFactory.create(new CardInputViewModelCreatorImpl(viewModelBuilder));
  }

  CardInputViewModelCreatorImpl(CardInputViewModelFactory viewModelBuilder) {
    this.viewModelBuilder = viewModelBuilder;
  }
}
