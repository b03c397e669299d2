/*
 * Builds SessionTracker objects from an AbstractMetricaReporter and a Startable, each taken from
 * its own provider. get resolves both on every call, reporter first, and passes them to
 * newInstance, which constructs a new tracker.
 */
package com.yandex.pay.base.data.contracts.session;

import com.yandex.pay.base.core.contracts.Startable;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import dagger.internal.Factory;

public final class SessionContractFactory implements Factory<SessionTracker> {
  private final javax.inject.Provider<AbstractMetricaReporter> metricaReporter;

  private final javax.inject.Provider<Startable> sessionContract;

  /**
   * Keeps both providers unresolved, so the reporter and the Startable are first requested when
   * get runs.
   */
  public SessionContractFactory(javax.inject.Provider<AbstractMetricaReporter> metricaReporter,
      javax.inject.Provider<Startable> sessionContract) {
    this.metricaReporter = metricaReporter;
    this.sessionContract = sessionContract;
  }

  public static SessionContractFactory create(
      javax.inject.Provider<AbstractMetricaReporter> metricaReporter,
      javax.inject.Provider<Startable> sessionContract) {
    return new SessionContractFactory(metricaReporter, sessionContract);
  }

  public static SessionTracker newInstance(AbstractMetricaReporter metricaReporter,
      Startable sessionContract) {
    return new SessionTracker(metricaReporter, sessionContract);
  }

  @Override
  public SessionTracker get() {
    return newInstance(metricaReporter.get(), sessionContract.get());
  }
}
