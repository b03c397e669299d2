/*
 * Builds StartTransactionUseCase for Dagger from providers of dispatchers, a ClientInfoConverter
 * and the PayApi client. get() resolves them and calls the static newInstance, which forwards them
 * to the constructor.
 */
package com.yandex.pay.base.network.usecases.transaction;

import com.yandex.pay.base.network.converters.ClientInfoConverter;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionSecondaryFactory implements Factory<StartTransactionUseCase> {
  private final Provider dispatcherProvider;

  private final Provider converterProvider;

  private final Provider payApiProvider;

  public TransactionSecondaryFactory(Provider dispatcherProvider, Provider converterProvider,
      Provider payApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.converterProvider = converterProvider;
    this.payApiProvider = payApiProvider;
  }

  @Override
  public StartTransactionUseCase get() {
    // The argument order here is dispatchers, converter, then PayApi, which differs from most
    // factories in this package. It must stay aligned with the StartTransactionUseCase
    // constructor. Each call creates a new use case, and a wrong binding fails at its cast.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (ClientInfoConverter) converterProvider.get(), (PayApi) payApiProvider.get());
  }

  public static TransactionSecondaryFactory create(Provider dispatcherProvider, Provider converterProvider,
      Provider payApiProvider) {
    return new TransactionSecondaryFactory(dispatcherProvider, converterProvider, payApiProvider);
  }

  /**
   * This can be used directly with built dependencies. The converter comes before the API, as the
   * constructor expects.
   */
  public static StartTransactionUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      ClientInfoConverter clientInfoConverter, PayApi payApi) {
    return new StartTransactionUseCase(dispatcherProvider, clientInfoConverter, payApi);
  }
}
