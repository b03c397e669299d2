/*
 * Builds OneButtonPaymentViewModel from a FullscreenRouter and a PaymentTransactionUseCase. get()
 * reads both providers and passes them through newInstance to the constructor, and
 * OneButtonPaymentFactoryProvider calls get() once for each create(). OneButtonPaymentStore is
 * built separately by OneButtonPaymentStoreProvider, so the view model and the store obtain their
 * common types only through their own provider calls.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;

import javax.inject.Provider;

public final class OneButtonPaymentViewModelProvider {
  private final Provider<FullscreenRouter> fullscreenNavigator;

  private final Provider<PaymentTransactionUseCase> transactionInteractor;

  public OneButtonPaymentViewModelProvider(Provider<FullscreenRouter> fullscreenNavigator,
      Provider<PaymentTransactionUseCase> transactionInteractor) {
    this.fullscreenNavigator = fullscreenNavigator;
    this.transactionInteractor = transactionInteractor;
  }

  /**
   * Returns a new view model on every call, calling both providers again each time.
   */
  public OneButtonPaymentViewModel get() {
    return newInstance(fullscreenNavigator.get(), transactionInteractor.get());
  }

  public static OneButtonPaymentViewModelProvider create(
      Provider<FullscreenRouter> fullscreenNavigator,
      Provider<PaymentTransactionUseCase> transactionInteractor) {
    return new OneButtonPaymentViewModelProvider(fullscreenNavigator, transactionInteractor);
  }

  public static OneButtonPaymentViewModel newInstance(FullscreenRouter fullscreenNavigator,
      PaymentTransactionUseCase transactionInteractor) {
    return new OneButtonPaymentViewModel(fullscreenNavigator, transactionInteractor);
  }
}
