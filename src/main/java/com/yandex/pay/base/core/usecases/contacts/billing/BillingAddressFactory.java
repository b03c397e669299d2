/*
 * Wires Dagger's construction of IsOwnerServiceMatchUseCase from dispatchers and a
 * GetPayContactsTypeUseCase, the type that BillingDispatchersFactory builds.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingAddressFactory implements Factory<IsOwnerServiceMatchUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the GetPayContactsTypeUseCase that is forwarded as addressUseCase.
   */
  private final Provider<GetPayContactsTypeUseCase> addressUseCaseProvider;

  public BillingAddressFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetPayContactsTypeUseCase> addressUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
  }

  @Override
  public IsOwnerServiceMatchUseCase get() {
    // Resolves both providers, dispatchers first, and returns a new IsOwnerServiceMatchUseCase
    // each call.
    return newInstance(dispatchersProvider.get(), addressUseCaseProvider.get());
  }

  public static BillingAddressFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetPayContactsTypeUseCase> addressUseCaseProvider) {
    return new BillingAddressFactory(dispatchersProvider, addressUseCaseProvider);
  }

  public static IsOwnerServiceMatchUseCase newInstance(CoroutineDispatchers dispatchers,
      GetPayContactsTypeUseCase addressUseCase) {
    return new IsOwnerServiceMatchUseCase(dispatchers, addressUseCase);
  }
}
