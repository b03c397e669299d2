/*
 * Builds CardInputViewModel instances from three stored providers. create only wraps the providers
 * in a new factory. Each get call then pulls the current card binding use case, fullscreen router
 * and payment flow provider, and passes them to newInstance, which calls the view model
 * constructor in that same order.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase;
import com.yandex.pay.base.presentation.navigation.PaymentFlowProvider;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

public final class CardInputGraphFactory {
  private final Provider<CardBindingUseCase> cardBindingUseCase;

  private final Provider<FullscreenRouter> fullscreenNavigator;

  private final Provider<PaymentFlowProvider> navigationRouter;

  public CardInputGraphFactory(Provider<CardBindingUseCase> cardBindingUseCase, Provider<FullscreenRouter> fullscreenNavigator,
      Provider<PaymentFlowProvider> navigationRouter) {
    this.cardBindingUseCase = cardBindingUseCase;
    this.fullscreenNavigator = fullscreenNavigator;
    this.navigationRouter = navigationRouter;
  }

  public static CardInputGraphFactory create(Provider<CardBindingUseCase> cardBindingUseCase,
      Provider<FullscreenRouter> fullscreenNavigator, Provider<PaymentFlowProvider> navigationRouter) {
    return new CardInputGraphFactory(cardBindingUseCase, fullscreenNavigator, navigationRouter);
  }

  public static CardInputViewModel newInstance(CardBindingUseCase cardBindingUseCase,
      FullscreenRouter fullscreenNavigator, PaymentFlowProvider navigationRouter) {
    return new CardInputViewModel(cardBindingUseCase, fullscreenNavigator, navigationRouter);
  }

  /**
   * All three providers are resolved at call time rather than at construction, so whether two view
   * models share a dependency depends on how each provider is scoped.
   */
  public CardInputViewModel get() {
    return newInstance(cardBindingUseCase.get(), fullscreenNavigator.get(), navigationRouter.get());
  }
}
