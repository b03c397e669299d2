/*
 * Builds AddCardConfirm3DSViewModel instances from four injected providers: IntentScopes,
 * CardBindingUseCase, WebViewFacadeProvider and BottomSheetRouter. The providers are only stored
 * at construction and are not resolved until get. get resolves each one and forwards the values
 * through newInstance to the view-model constructor, in the order component, use case, web view
 * facade provider, router. Callers that already hold the dependencies can use newInstance
 * directly.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class Confirm3DSViewModelProvider {
  private final Provider<IntentScopes> componentProvider;

  private final Provider<CardBindingUseCase> useCaseProvider;

  /**
   * This is a Provider of WebViewFacadeProvider; get resolves only this outer Provider and passes
   * the resulting WebViewFacadeProvider object on as-is.
   */
  private final Provider<WebViewFacadeProvider> webViewApiProvider;

  private final Provider<BottomSheetRouter> navigatorProvider;

  public Confirm3DSViewModelProvider(Provider<IntentScopes> componentProvider,
      Provider<CardBindingUseCase> useCaseProvider, Provider<WebViewFacadeProvider> webViewApiProvider,
      Provider<BottomSheetRouter> navigatorProvider) {
    this.componentProvider = componentProvider;
    this.useCaseProvider = useCaseProvider;
    this.webViewApiProvider = webViewApiProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static Confirm3DSViewModelProvider create(Provider<IntentScopes> componentProvider,
      Provider<CardBindingUseCase> useCaseProvider,
      Provider<WebViewFacadeProvider> webViewApiProvider,
      Provider<BottomSheetRouter> navigatorProvider) {
    return new Confirm3DSViewModelProvider(componentProvider, useCaseProvider, webViewApiProvider, navigatorProvider);
  }

  public static AddCardConfirm3DSViewModel newInstance(IntentScopes component,
      CardBindingUseCase useCase, WebViewFacadeProvider webViewApiProvider,
      BottomSheetRouter router) {
    return new AddCardConfirm3DSViewModel(component, useCase, webViewApiProvider, router);
  }

  public AddCardConfirm3DSViewModel get() {
    // Every call resolves all four providers anew and returns a distinct view model; no instance
    // is kept.
    return newInstance(componentProvider.get(), useCaseProvider.get(), webViewApiProvider.get(), navigatorProvider.get());
  }
}
