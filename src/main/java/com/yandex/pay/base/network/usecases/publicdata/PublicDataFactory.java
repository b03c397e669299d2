/*
 * Supplies PublicDataUseCase objects to Dagger: get() resolves a CoroutineDispatchers and a PayApi
 * from the two stored providers and builds the use case through the static newInstance.
 */
package com.yandex.pay.base.network.usecases.publicdata;

import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PublicDataFactory implements Factory<PublicDataUseCase> {
  private final Provider dispatcherProvider;

  private final Provider payApiProvider;

  public PublicDataFactory(Provider dispatcherProvider, Provider payApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payApiProvider = payApiProvider;
  }

  @Override
  public PublicDataUseCase get() {
    // Each call builds a new use case. Because the providers are raw, a wrongly typed binding
    // fails at these casts with ClassCastException.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (PayApi) payApiProvider.get());
  }

  public static PublicDataFactory create(Provider dispatcherProvider, Provider payApiProvider) {
    return new PublicDataFactory(dispatcherProvider, payApiProvider);
  }

  public static PublicDataUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      PayApi payApi) {
    return new PublicDataUseCase(dispatcherProvider, payApi);
  }
}
