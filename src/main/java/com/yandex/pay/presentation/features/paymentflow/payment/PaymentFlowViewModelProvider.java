/*
 * Builds PaymentViewModel from four dependency providers. The static create() only stores them.
 * get() resolves each provider and passes the values to newInstance(), which runs the constructor.
 * PaymentFlowViewModelFactoryImpl calls get() on every create(), so each call produces a new
 * PaymentViewModel, while the lifetime of each dependency is set by its own binding.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;

import javax.inject.Provider;

public final class PaymentFlowViewModelProvider {
  private final Provider<FullscreenRouter> fullscreenNavigator;

  private final Provider<PaymentTransactionUseCase> paymentInteractor;

  /**
   * Supplies a PaymentRestarter, the type that PaymentSessionStoreProvider in this package
   * constructs.
   */
  private final Provider<PaymentRestarter> paymentSessionStore;

  private final Provider<AbstractMetricaReporter> metricaReporter;

  public PaymentFlowViewModelProvider(Provider<FullscreenRouter> fullscreenNavigator,
      Provider<PaymentTransactionUseCase> paymentInteractor,
      Provider<PaymentRestarter> paymentSessionStore,
      Provider<AbstractMetricaReporter> metricaReporter) {
    this.fullscreenNavigator = fullscreenNavigator;
    this.paymentInteractor = paymentInteractor;
    this.paymentSessionStore = paymentSessionStore;
    this.metricaReporter = metricaReporter;
  }

  public static PaymentFlowViewModelProvider create(Provider<FullscreenRouter> fullscreenNavigator,
      Provider<PaymentTransactionUseCase> paymentInteractor,
      Provider<PaymentRestarter> paymentSessionStore,
      Provider<AbstractMetricaReporter> metricaReporter) {
    return new PaymentFlowViewModelProvider(fullscreenNavigator, paymentInteractor, paymentSessionStore, metricaReporter);
  }

  /**
   * Builds the view model from values that are already resolved; get() delegates here.
   */
  public static PaymentViewModel newInstance(FullscreenRouter fullscreenNavigator,
      PaymentTransactionUseCase paymentInteractor, PaymentRestarter paymentSessionStore,
      AbstractMetricaReporter metricaReporter) {
    return new PaymentViewModel(fullscreenNavigator, paymentInteractor, paymentSessionStore, metricaReporter);
  }

  /**
   * Resolves the four providers left to right in constructor order. An exception from any get()
   * aborts before PaymentViewModel is constructed.
   */
  public PaymentViewModel get() {
    return newInstance(fullscreenNavigator.get(), paymentInteractor.get(), paymentSessionStore.get(), metricaReporter.get());
  }
}
