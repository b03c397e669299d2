/*
 * Builds PlusCardBankSdkReporter objects for Dagger from a single metrics reporter. get() asks the
 * provider on each call and constructs a new reporter through newInstance.
 */
package com.yandex.pay.domain.usecases.pluscard;

import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlusCardStateUseCaseFactory implements Factory<PlusCardBankSdkReporter> {
  private final Provider<AbstractMetricaReporter> metricaProvider;

  public PlusCardStateUseCaseFactory(Provider<AbstractMetricaReporter> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  @Override
  public PlusCardBankSdkReporter get() {
    return newInstance(metricaProvider.get());
  }

  public static PlusCardStateUseCaseFactory create(Provider<AbstractMetricaReporter> metricaProvider) {
    return new PlusCardStateUseCaseFactory(metricaProvider);
  }

  /**
   * Static construction path for callers that already hold the metrics reporter.
   */
  public static PlusCardBankSdkReporter newInstance(AbstractMetricaReporter metricaReporter) {
    return new PlusCardBankSdkReporter(metricaReporter);
  }
}
