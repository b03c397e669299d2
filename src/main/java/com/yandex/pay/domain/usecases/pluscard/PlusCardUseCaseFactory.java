/*
 * Builds PlusCardStateReporter objects for Dagger from one metrics reporter. Each get() resolves
 * the provider again and returns a new reporter, of the kind PlusCardFlowUseCaseFactory takes.
 */
package com.yandex.pay.domain.usecases.pluscard;

import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlusCardUseCaseFactory implements Factory<PlusCardStateReporter> {
  private final Provider<AbstractMetricaReporter> metricaProvider;

  public PlusCardUseCaseFactory(Provider<AbstractMetricaReporter> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  @Override
  public PlusCardStateReporter get() {
    return newInstance(metricaProvider.get());
  }

  public static PlusCardUseCaseFactory create(Provider<AbstractMetricaReporter> metricaProvider) {
    return new PlusCardUseCaseFactory(metricaProvider);
  }

  /**
   * Direct construction without a provider, passing the metrics reporter on unchanged.
   */
  public static PlusCardStateReporter newInstance(AbstractMetricaReporter metricaReporter) {
    return new PlusCardStateReporter(metricaReporter);
  }
}
