/*
 * Builds ReturnVariantConfirm3DSViewModel instances from five providers: the MVI intent scopes,
 * the card binding use case, the web view facade provider, the metrica reporter and the fullscreen
 * router. create and the constructor only store the providers. get resolves all five on each call
 * and passes them to newInstance, whose argument order matches the view model constructor. Unlike
 * the card input creator, there is no per-call input, so view models from separate get calls
 * differ only in what the providers return.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

import javax.inject.Provider;

public final class Confirm3DSViewModelCreator {
  private final Provider<IntentScopes> mviComponent;

  private final Provider<CardBindingUseCase> cardBindingUseCase;

  private final Provider<WebViewFacadeProvider> webViewRouter;

  private final Provider<AbstractMetricaReporter> metricaReporter;

  private final Provider<FullscreenRouter> fullscreenNavigator;

  /**
   * Keeps the providers unresolved, so no dependency is built until get runs; a null provider
   * would only fail there.
   */
  public Confirm3DSViewModelCreator(Provider<IntentScopes> mviComponent,
      Provider<CardBindingUseCase> cardBindingUseCase, Provider<WebViewFacadeProvider> webViewRouter, Provider<AbstractMetricaReporter> metricaReporter,
      Provider<FullscreenRouter> fullscreenNavigator) {
    this.mviComponent = mviComponent;
    this.cardBindingUseCase = cardBindingUseCase;
    this.webViewRouter = webViewRouter;
    this.metricaReporter = metricaReporter;
    this.fullscreenNavigator = fullscreenNavigator;
  }

  public static Confirm3DSViewModelCreator create(
      Provider<IntentScopes> mviComponent, Provider<CardBindingUseCase> cardBindingUseCase,
      Provider<WebViewFacadeProvider> webViewRouter, Provider<AbstractMetricaReporter> metricaReporter,
      Provider<FullscreenRouter> fullscreenNavigator) {
    return new Confirm3DSViewModelCreator(mviComponent, cardBindingUseCase, webViewRouter, metricaReporter, fullscreenNavigator);
  }

  public static ReturnVariantConfirm3DSViewModel newInstance(
      IntentScopes mviComponent, CardBindingUseCase cardBindingUseCase,
      WebViewFacadeProvider webViewRouter, AbstractMetricaReporter metricaReporter,
      FullscreenRouter fullscreenNavigator) {
    return new ReturnVariantConfirm3DSViewModel(mviComponent, cardBindingUseCase, webViewRouter, metricaReporter, fullscreenNavigator);
  }

  /**
   * Calls get on each provider in constructor order, so whether two view models share, for
   * example, the card binding use case depends on that provider's scoping.
   */
  public ReturnVariantConfirm3DSViewModel get() {
    return newInstance(mviComponent.get(), cardBindingUseCase.get(), webViewRouter.get(), metricaReporter.get(), fullscreenNavigator.get());
  }
}
