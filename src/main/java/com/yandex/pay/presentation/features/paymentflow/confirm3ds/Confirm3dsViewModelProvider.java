/*
 * Builds PaymentConfirm3DSViewModel instances from five injected providers. get() reads the
 * current IntentScopes, PaymentTransactionUseCase, WebViewFacadeProvider, FullscreenRouter and
 * PaymentFinisher and hands them to newInstance, which calls the view model constructor in that
 * same order. Confirm3dsFactoryProvider uses get() to serve each of its create() calls.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher;

import javax.inject.Provider;

public final class Confirm3dsViewModelProvider {
  private final Provider<IntentScopes> mviComponent;

  private final Provider<PaymentTransactionUseCase> transactionInteractor;

  private final Provider<WebViewFacadeProvider> webViewProvider;

  private final Provider<FullscreenRouter> fullscreenNavigator;

  private final Provider<PaymentFinisher> paymentDependency;

  public Confirm3dsViewModelProvider(Provider<IntentScopes> mviComponent,
      Provider<PaymentTransactionUseCase> transactionInteractor,
      Provider<WebViewFacadeProvider> webViewProvider, Provider<FullscreenRouter> fullscreenNavigator,
      Provider<PaymentFinisher> paymentDependency) {
    this.mviComponent = mviComponent;
    this.transactionInteractor = transactionInteractor;
    this.webViewProvider = webViewProvider;
    this.fullscreenNavigator = fullscreenNavigator;
    this.paymentDependency = paymentDependency;
  }

  /**
   * All five providers are called on every invocation, so each view model receives whatever
   * instance each binding yields at that moment. A scoped binding gives the same object to every
   * view model, while an unscoped one gives a fresh object.
   */
  public PaymentConfirm3DSViewModel get() {
    return newInstance(mviComponent.get(), transactionInteractor.get(), webViewProvider.get(), fullscreenNavigator.get(), paymentDependency.get());
  }

  public static Confirm3dsViewModelProvider create(Provider<IntentScopes> mviComponent,
      Provider<PaymentTransactionUseCase> transactionInteractor,
      Provider<WebViewFacadeProvider> webViewProvider, Provider<FullscreenRouter> fullscreenNavigator,
      Provider<PaymentFinisher> paymentDependency) {
    return new Confirm3dsViewModelProvider(mviComponent, transactionInteractor, webViewProvider, fullscreenNavigator, paymentDependency);
  }

  /**
   * Arguments are forwarded positionally to the constructor with no checks of their own, so a null
   * passed here reaches the view model unchanged.
   */
  public static PaymentConfirm3DSViewModel newInstance(IntentScopes mviComponent,
      PaymentTransactionUseCase transactionInteractor, WebViewFacadeProvider webViewProvider,
      FullscreenRouter fullscreenNavigator, PaymentFinisher paymentDependency) {
    return new PaymentConfirm3DSViewModel(mviComponent, transactionInteractor, webViewProvider, fullscreenNavigator, paymentDependency);
  }
}
