/*
 * Dagger factory that builds NfcReaderController instances from a metrica reporter provider. get()
 * reads the provider on every call and passes the result to newInstance, so each call yields a new
 * controller. create builds the factory from a provider, and newInstance builds the controller
 * directly from a reporter.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools;

import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NfcControllerFactory implements Factory<NfcReaderController> {
  private final Provider<AbstractMetricaReporter> metricaProvider;

  @Override
  public NfcReaderController get() {
    return newInstance(
        metricaProvider.get()
    );
  }

  public NfcControllerFactory(Provider<AbstractMetricaReporter> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  public static NfcControllerFactory create(Provider<AbstractMetricaReporter> metricaProvider) {
    return new NfcControllerFactory(
      metricaProvider
    );
  }

  public static NfcReaderController newInstance(AbstractMetricaReporter metrica) {
    return new NfcReaderController(
      metrica
    );
  }
}
