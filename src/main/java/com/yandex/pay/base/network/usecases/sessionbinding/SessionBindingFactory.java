/*
 * Supplies SessionBindingUseCase objects through Dagger's Factory: the two stored providers are
 * resolved on each get() into a CoroutineDispatchers and a PayApi, which the static newInstance
 * passes to the use case constructor.
 */
package com.yandex.pay.base.network.usecases.sessionbinding;

import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionBindingFactory implements Factory<SessionBindingUseCase> {
  private final Provider dispatcherProvider;

  private final Provider payApiProvider;

  public SessionBindingFactory(Provider dispatcherProvider, Provider payApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payApiProvider = payApiProvider;
  }

  @Override
  public SessionBindingUseCase get() {
    // Every call constructs a fresh use case from fresh provider lookups. The casts are required
    // because the providers are raw, and a wrong binding throws ClassCastException here.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (PayApi) payApiProvider.get());
  }

  public static SessionBindingFactory create(Provider dispatcherProvider, Provider payApiProvider) {
    return new SessionBindingFactory(dispatcherProvider, payApiProvider);
  }

  public static SessionBindingUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      PayApi payApi) {
    return new SessionBindingUseCase(dispatcherProvider, payApi);
  }
}
