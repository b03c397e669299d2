/*
 * Builds TransactionPollingUseCase for Dagger. Besides the dispatchers and the PayApi client, it
 * supplies an AbstractMetricaReporter. get() resolves the three stored providers and passes their
 * values through the static newInstance to the use case constructor.
 */
package com.yandex.pay.base.network.usecases.transaction;

import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionFactory implements Factory<TransactionPollingUseCase> {
  private final Provider dispatcherProvider;

  private final Provider payApiProvider;

  private final Provider metricaProvider;

  public TransactionFactory(Provider dispatcherProvider, Provider payApiProvider, Provider metricaProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payApiProvider = payApiProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public TransactionPollingUseCase get() {
    // Each call queries all three providers and constructs a new polling use case. The raw
    // providers make these casts the point where a mismatched binding throws ClassCastException.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (PayApi) payApiProvider.get(), (AbstractMetricaReporter) metricaProvider.get());
  }

  public static TransactionFactory create(Provider dispatcherProvider, Provider payApiProvider,
      Provider metricaProvider) {
    return new TransactionFactory(dispatcherProvider, payApiProvider, metricaProvider);
  }

  public static TransactionPollingUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      PayApi payApi, AbstractMetricaReporter metrica) {
    return new TransactionPollingUseCase(dispatcherProvider, payApi, metrica);
  }
}
