/*
 * Dagger factory that assembles an AvailabilityStore from coroutine dispatchers, an
 * NfcSupportChecker and a metrica reporter. The three providers are kept in fields. get() resolves
 * them in that order and hands the values to newInstance, which calls the AvailabilityStore
 * constructor with the same argument order. Nothing is cached, so each get() builds a separate
 * store.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.availability;

import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NfcAvailabilityServiceFactory implements Factory<AvailabilityStore> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<NfcSupportChecker> checkerProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  /**
   * Resolves all three providers anew on each call, so the store receives whatever instances those
   * providers return at that moment.
   */
  @Override
  public AvailabilityStore get() {
    return newInstance(
        dispatchersProvider.get(),
        checkerProvider.get(),
        metricaProvider.get()
    );
  }

  public NfcAvailabilityServiceFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NfcSupportChecker> checkerProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.checkerProvider = checkerProvider;
    this.metricaProvider = metricaProvider;
  }

  public static NfcAvailabilityServiceFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NfcSupportChecker> checkerProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    return new NfcAvailabilityServiceFactory(
      dispatchersProvider,
        checkerProvider,
        metricaProvider
    );
  }

  public static AvailabilityStore newInstance(CoroutineDispatchers dispatchers, NfcSupportChecker checker,
      AbstractMetricaReporter metrica) {
    return new AvailabilityStore(
      dispatchers,
        checker,
        metrica
    );
  }
}
