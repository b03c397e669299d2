/*
 * Supplies MerchantByUrlUseCase objects to Dagger: get() resolves a CoroutineDispatchers and a
 * PayApi from the stored providers and constructs the use case through the static newInstance.
 */
package com.yandex.pay.base.network.usecases.url;

import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UrlFactory implements Factory<MerchantByUrlUseCase> {
  private final Provider dispatcherProvider;

  private final Provider payApiProvider;

  public UrlFactory(Provider dispatcherProvider, Provider payApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payApiProvider = payApiProvider;
  }

  @Override
  public MerchantByUrlUseCase get() {
    // A new use case is built on every call. Because the providers are raw, the casts turn a
    // wrongly bound type into a ClassCastException here.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (PayApi) payApiProvider.get());
  }

  public static UrlFactory create(Provider dispatcherProvider, Provider payApiProvider) {
    return new UrlFactory(dispatcherProvider, payApiProvider);
  }

  public static MerchantByUrlUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      PayApi payApi) {
    return new MerchantByUrlUseCase(dispatcherProvider, payApi);
  }
}
