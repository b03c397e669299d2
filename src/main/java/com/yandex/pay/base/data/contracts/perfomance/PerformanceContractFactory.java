/*
 * Builds AppPerformanceTracker objects from a single AbstractMetricaReporter provider. Each get
 * resolves the provider and passes the reporter to newInstance, which creates a new tracker.
 */
package com.yandex.pay.base.data.contracts.perfomance;

import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import dagger.internal.Factory;

public final class PerformanceContractFactory implements Factory<AppPerformanceTracker> {
  private final javax.inject.Provider<AbstractMetricaReporter> metricaReporter;

  public PerformanceContractFactory(javax.inject.Provider<AbstractMetricaReporter> metricaReporter) {
    this.metricaReporter = metricaReporter;
  }

  public static PerformanceContractFactory create(
      javax.inject.Provider<AbstractMetricaReporter> metricaReporter) {
    return new PerformanceContractFactory(metricaReporter);
  }

  public static AppPerformanceTracker newInstance(AbstractMetricaReporter metricaReporter) {
    return new AppPerformanceTracker(metricaReporter);
  }

  @Override
  public AppPerformanceTracker get() {
    return newInstance(metricaReporter.get());
  }
}
