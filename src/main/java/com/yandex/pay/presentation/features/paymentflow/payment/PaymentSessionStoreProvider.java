/*
 * Dagger factory for PaymentRestarter. get() resolves a FullscreenRouter, a
 * PaymentResultRepository and a FormIdHolder and passes them to newInstance(), which calls the
 * constructor. PaymentFlowViewModelProvider takes a Provider<PaymentRestarter> as one of its
 * inputs. Each get() on this factory constructs a new PaymentRestarter; any sharing comes from a
 * scoped wrapper around it.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSessionStoreProvider implements Factory<PaymentRestarter> {
  private final Provider<FullscreenRouter> fullscreenNavigator;

  private final Provider<PaymentResultRepository> paymentResultRepository;

  /**
   * Supplies a FormIdHolder, which is passed third to the PaymentRestarter constructor.
   */
  private final Provider<FormIdHolder> sessionApiClient;

  public PaymentSessionStoreProvider(Provider<FullscreenRouter> fullscreenNavigator,
      Provider<PaymentResultRepository> paymentResultRepository,
      Provider<FormIdHolder> sessionApiClient) {
    this.fullscreenNavigator = fullscreenNavigator;
    this.paymentResultRepository = paymentResultRepository;
    this.sessionApiClient = sessionApiClient;
  }

  @Override
  public PaymentRestarter get() {
    // Resolution order follows the constructor: router, result repository, then FormIdHolder.
    return newInstance(fullscreenNavigator.get(), paymentResultRepository.get(), sessionApiClient.get());
  }

  public static PaymentSessionStoreProvider create(Provider<FullscreenRouter> fullscreenNavigator,
      Provider<PaymentResultRepository> paymentResultRepository,
      Provider<FormIdHolder> sessionApiClient) {
    return new PaymentSessionStoreProvider(fullscreenNavigator, paymentResultRepository, sessionApiClient);
  }

  /**
   * Static path to the same constructor call for callers that already hold the three values.
   */
  public static PaymentRestarter newInstance(FullscreenRouter fullscreenNavigator,
      PaymentResultRepository paymentResultRepository, FormIdHolder sessionApiClient) {
    return new PaymentRestarter(fullscreenNavigator, paymentResultRepository, sessionApiClient);
  }
}
