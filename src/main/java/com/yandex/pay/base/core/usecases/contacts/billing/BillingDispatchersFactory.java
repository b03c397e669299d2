/*
 * Builds GetPayContactsTypeUseCase for Dagger, and its only dependency is the CoroutineDispatchers
 * from the held provider.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingDispatchersFactory implements Factory<GetPayContactsTypeUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public BillingDispatchersFactory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetPayContactsTypeUseCase get() {
    // Resolves the dispatchers and returns a new GetPayContactsTypeUseCase on every call.
    return newInstance(dispatchersProvider.get());
  }

  public static BillingDispatchersFactory create(Provider<CoroutineDispatchers> dispatchersProvider) {
    return new BillingDispatchersFactory(dispatchersProvider);
  }

  public static GetPayContactsTypeUseCase newInstance(CoroutineDispatchers dispatchers) {
    return new GetPayContactsTypeUseCase(dispatchers);
  }
}
