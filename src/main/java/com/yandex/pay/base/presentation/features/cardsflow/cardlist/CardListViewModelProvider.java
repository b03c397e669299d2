/*
 * Builds CardListViewModel instances by combining one runtime argument, a SavedStateHandle, with
 * five injected providers: IntentScopes, FullscreenRouter, GetCardsUseCase, SetDefaultCardUseCase
 * and CardSizeProvider. The constructor only stores the providers. get resolves them at call time
 * and passes everything through newInstance to the view-model constructor. The handle goes in
 * second place there, between the component and the router, which differs from the order of the
 * stored fields. newInstance can also be called directly with all six values.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.cards.CardSizeProvider;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CardListViewModelProvider {
  private final Provider<IntentScopes> componentProvider;

  private final Provider<FullscreenRouter> navigatorProvider;

  private final Provider<GetCardsUseCase> cardsLoaderProvider;

  private final Provider<SetDefaultCardUseCase> cardsSelectorProvider;

  /**
   * Holds the CardSizeProvider provider; in get its value goes into the last, cardsObserver,
   * position.
   */
  private final Provider<CardSizeProvider> cardsObserverProvider;

  public CardListViewModelProvider(Provider<IntentScopes> componentProvider,
      Provider<FullscreenRouter> navigatorProvider,
      Provider<GetCardsUseCase> cardsLoaderProvider,
      Provider<SetDefaultCardUseCase> cardsSelectorProvider,
      Provider<CardSizeProvider> cardsObserverProvider) {
    this.componentProvider = componentProvider;
    this.navigatorProvider = navigatorProvider;
    this.cardsLoaderProvider = cardsLoaderProvider;
    this.cardsSelectorProvider = cardsSelectorProvider;
    this.cardsObserverProvider = cardsObserverProvider;
  }

  public static CardListViewModelProvider create(Provider<IntentScopes> componentProvider,
      Provider<FullscreenRouter> navigatorProvider,
      Provider<GetCardsUseCase> cardsLoaderProvider,
      Provider<SetDefaultCardUseCase> cardsSelectorProvider,
      Provider<CardSizeProvider> cardsObserverProvider) {
    return new CardListViewModelProvider(componentProvider, navigatorProvider, cardsLoaderProvider, cardsSelectorProvider, cardsObserverProvider);
  }

  public static CardListViewModel newInstance(IntentScopes component, SavedStateHandle handle,
      FullscreenRouter navigator, GetCardsUseCase cardsLoader,
      SetDefaultCardUseCase cardsSelector, CardSizeProvider cardsObserver) {
    return new CardListViewModel(component, handle, navigator, cardsLoader, cardsSelector, cardsObserver);
  }

  public CardListViewModel get(SavedStateHandle handle) {
    // The argument order must match newInstance's signature: component, handle, navigator,
    // cardsLoader, cardsSelector, cardsObserver. Swapping providers of equal type would not be
    // caught, but here every type is distinct, so a wrong order fails to compile.
    return newInstance(componentProvider.get(), handle, navigatorProvider.get(), cardsLoaderProvider.get(), cardsSelectorProvider.get(), cardsObserverProvider.get());
  }
}
