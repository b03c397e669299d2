/*
 * Adapts CardListViewModelProvider to CardListViewModelFactory. Unlike the argument-free
 * factories, create takes a SavedStateHandle from the caller and forwards it, because the handle
 * is supplied per creation rather than injected. The static create wraps one adapter in an
 * InstanceFactory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CardListFactoryImpl implements CardListViewModel.CardListViewModelFactory {
  private final CardListViewModelProvider viewModelProvider;

  @Override
  public CardListViewModel create(SavedStateHandle handle) {
    // The handle is passed through unchanged, and each call produces a new view model.
    return viewModelProvider.get(handle);
  }

  public static Provider<CardListViewModel.CardListViewModelFactory> create(
      CardListViewModelProvider viewModelProvider) {
    return InstanceFactory.create(new CardListFactoryImpl(viewModelProvider));
  }

  CardListFactoryImpl(CardListViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }
}
