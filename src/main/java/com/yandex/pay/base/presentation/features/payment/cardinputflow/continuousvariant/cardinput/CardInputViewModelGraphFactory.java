/*
 * Builds CardInputViewModel from two providers, a card-binding use case and a bottom-sheet router.
 * get() queries both on every call and hands the results to newInstance, which calls the
 * constructor with the use case first.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import javax.inject.Provider;

public final class CardInputViewModelGraphFactory {
  private final Provider<CardBindingUseCase> useCaseProvider;

  private final Provider<BottomSheetRouter> bottomSheetNavigatorProvider;

  public CardInputViewModelGraphFactory(Provider<CardBindingUseCase> useCaseProvider,
      Provider<BottomSheetRouter> bottomSheetNavigatorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.bottomSheetNavigatorProvider = bottomSheetNavigatorProvider;
  }

  public static CardInputViewModelGraphFactory create(
      Provider<CardBindingUseCase> useCaseProvider,
      Provider<BottomSheetRouter> bottomSheetNavigatorProvider) {
    return new CardInputViewModelGraphFactory(useCaseProvider, bottomSheetNavigatorProvider);
  }

  public static CardInputViewModel newInstance(CardBindingUseCase useCase,
      BottomSheetRouter bottomSheetNavigator) {
    return new CardInputViewModel(useCase, bottomSheetNavigator);
  }

  public CardInputViewModel get() {
    // Both providers are called on each invocation. Whether two view models share a use case or
    // router therefore depends on how those providers are scoped.
    return newInstance(useCaseProvider.get(), bottomSheetNavigatorProvider.get());
  }
}
