/*
 * Supplies SplitMerchantUseCase objects through the Dagger Factory contract: the instance keeps
 * two providers, and get() pulls a CoroutineDispatchers and a PayApi from them and passes both to
 * the static newInstance, which calls the constructor.
 */
package com.yandex.pay.base.network.usecases.creditpayment;

import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreditPaymentFactory implements Factory<SplitMerchantUseCase> {
  private final Provider dispatcherProvider;

  private final Provider payApiProvider;

  public CreditPaymentFactory(Provider dispatcherProvider, Provider payApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payApiProvider = payApiProvider;
  }

  @Override
  public SplitMerchantUseCase get() {
    // Each call reads both providers again and builds a new use case, so two calls give two
    // separate objects. The fields are raw Provider, so a binding of the wrong type fails here
    // with ClassCastException.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (PayApi) payApiProvider.get());
  }

  public static CreditPaymentFactory create(Provider dispatcherProvider, Provider payApiProvider) {
    return new CreditPaymentFactory(dispatcherProvider, payApiProvider);
  }

  public static SplitMerchantUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      PayApi payApi) {
    return new SplitMerchantUseCase(dispatcherProvider, payApi);
  }
}
