/*
 * Builds CartViewModel instances from a caller-supplied SavedStateHandle and four injected
 * providers: FullscreenRouter, IntentScopes, CartStateUseCase and AbstractMetricaReporter. The
 * constructor only stores the providers. get resolves each one when called and passes the values
 * with the handle through newInstance to the view-model constructor. The static newInstance lets
 * callers that already hold every dependency skip the providers.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.presentation.features.cart.impl.cases.CartStateUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CartViewModelProvider {
  private final Provider<FullscreenRouter> navigatorProvider;

  private final Provider<IntentScopes> componentProvider;

  private final Provider<CartStateUseCase> useCaseProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  public CartViewModelProvider(Provider<FullscreenRouter> navigatorProvider,
      Provider<IntentScopes> componentProvider,
      Provider<CartStateUseCase> useCaseProvider,
      Provider<AbstractMetricaReporter> metricaProvider) {
    this.navigatorProvider = navigatorProvider;
    this.componentProvider = componentProvider;
    this.useCaseProvider = useCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  public static CartViewModelProvider create(Provider<FullscreenRouter> navigatorProvider,
      Provider<IntentScopes> componentProvider,
      Provider<CartStateUseCase> useCaseProvider,
      Provider<AbstractMetricaReporter> metricaProvider) {
    return new CartViewModelProvider(navigatorProvider, componentProvider, useCaseProvider, metricaProvider);
  }

  public static CartViewModel newInstance(FullscreenRouter navigator,
      IntentScopes component, SavedStateHandle handle, CartStateUseCase useCase,
      AbstractMetricaReporter metrica) {
    return new CartViewModel(navigator, component, handle, useCase, metrica);
  }

  public CartViewModel get(SavedStateHandle handle) {
    // The order follows newInstance: navigator, component, handle, use case, metrica. The handle
    // sits third here, unlike CardListViewModelProvider, where it is second. A new view model is
    // returned on each call.
    return newInstance(navigatorProvider.get(), componentProvider.get(), handle,
        useCaseProvider.get(), metricaProvider.get());
  }
}
