/*
 * Builds Confirm3dsViewModel instances from six dependency providers. The constructor and the
 * static create() only store the providers. get() resolves each one and passes the values to
 * newInstance(), which calls the view model constructor. Confirm3dsViewModelFactoryImpl calls
 * get() on every create(), so each call yields a new view model. Whether the dependencies are
 * shared between view models depends on how each Provider is bound, not on this class.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher;

import javax.inject.Provider;

public final class Confirm3dsViewModelProvider {
  private final Provider<IntentScopes> mviComponent;

  private final Provider<PaymentTransactionUseCase> paymentInteractor;

  private final Provider<WebViewFacadeProvider> webViewRouter;

  private final Provider<FullscreenRouter> fullscreenNavigator;

  private final Provider<AbstractMetricaReporter> metricaReporter;

  /**
   * Supplies a PaymentFinisher, which is the last constructor argument; PaymentViewModelProvider
   * is the factory shown for that type.
   */
  private final Provider<PaymentFinisher> paymentViewModel;

  public Confirm3dsViewModelProvider(Provider<IntentScopes> mviComponent,
      Provider<PaymentTransactionUseCase> paymentInteractor,
      Provider<WebViewFacadeProvider> webViewRouter,
      Provider<FullscreenRouter> fullscreenNavigator,
      Provider<AbstractMetricaReporter> metricaReporter,
      Provider<PaymentFinisher> paymentViewModel) {
    this.mviComponent = mviComponent;
    this.paymentInteractor = paymentInteractor;
    this.webViewRouter = webViewRouter;
    this.fullscreenNavigator = fullscreenNavigator;
    this.metricaReporter = metricaReporter;
    this.paymentViewModel = paymentViewModel;
  }

  /**
   * Stores the providers without resolving any of them, so building this object creates no
   * dependency.
   */
  public static Confirm3dsViewModelProvider create(Provider<IntentScopes> mviComponent,
      Provider<PaymentTransactionUseCase> paymentInteractor,
      Provider<WebViewFacadeProvider> webViewRouter,
      Provider<FullscreenRouter> fullscreenNavigator,
      Provider<AbstractMetricaReporter> metricaReporter,
      Provider<PaymentFinisher> paymentViewModel) {
    return new Confirm3dsViewModelProvider(mviComponent, paymentInteractor, webViewRouter, fullscreenNavigator, metricaReporter, paymentViewModel);
  }

  /**
   * Java evaluates arguments left to right, so the providers resolve in constructor order from
   * mviComponent to paymentViewModel. An exception from any get() stops creation before the
   * constructor runs.
   */
  public Confirm3dsViewModel get() {
    return newInstance(mviComponent.get(), paymentInteractor.get(), webViewRouter.get(), fullscreenNavigator.get(), metricaReporter.get(), paymentViewModel.get());
  }

  /**
   * Builds the view model from values that are already resolved. get() goes through this method,
   * so both paths share the same constructor call.
   */
  public static Confirm3dsViewModel newInstance(IntentScopes mviComponent,
      PaymentTransactionUseCase paymentInteractor, WebViewFacadeProvider webViewRouter,
      FullscreenRouter fullscreenNavigator, AbstractMetricaReporter metricaReporter,
      PaymentFinisher paymentViewModel) {
    return new Confirm3dsViewModel(mviComponent, paymentInteractor, webViewRouter, fullscreenNavigator, metricaReporter, paymentViewModel);
  }
}
