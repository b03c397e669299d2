/*
 * Dagger factory for PaymentFinisher, built from a FullscreenRouter, an AbstractMetricaReporter
 * and a PaymentResultRepository. get() resolves the three providers in that order and delegates to
 * newInstance(). Confirm3dsViewModelProvider and PaymentScreenViewModelProvider both take a
 * Provider<PaymentFinisher>, the type this factory produces.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModelProvider implements Factory<PaymentFinisher> {
  private final Provider<FullscreenRouter> fullscreenNavigator;

  private final Provider<AbstractMetricaReporter> metricaReporter;

  /**
   * PaymentSessionStoreProvider and PaymentScreenViewModelProvider request the same repository
   * type; whether they share one instance depends on its binding.
   */
  private final Provider<PaymentResultRepository> paymentResultRepository;

  public PaymentViewModelProvider(Provider<FullscreenRouter> fullscreenNavigator,
      Provider<AbstractMetricaReporter> metricaReporter,
      Provider<PaymentResultRepository> paymentResultRepository) {
    this.fullscreenNavigator = fullscreenNavigator;
    this.metricaReporter = metricaReporter;
    this.paymentResultRepository = paymentResultRepository;
  }

  @Override
  public PaymentFinisher get() {
    // Each call resolves all three providers and constructs a new PaymentFinisher.
    return newInstance(fullscreenNavigator.get(), metricaReporter.get(), paymentResultRepository.get());
  }

  public static PaymentViewModelProvider create(Provider<FullscreenRouter> fullscreenNavigator,
      Provider<AbstractMetricaReporter> metricaReporter,
      Provider<PaymentResultRepository> paymentResultRepository) {
    return new PaymentViewModelProvider(fullscreenNavigator, metricaReporter, paymentResultRepository);
  }

  /**
   * The only call to the PaymentFinisher constructor among these files; get() goes through it.
   */
  public static PaymentFinisher newInstance(FullscreenRouter fullscreenNavigator,
      AbstractMetricaReporter metricaReporter, PaymentResultRepository paymentResultRepository) {
    return new PaymentFinisher(fullscreenNavigator, metricaReporter, paymentResultRepository);
  }
}
