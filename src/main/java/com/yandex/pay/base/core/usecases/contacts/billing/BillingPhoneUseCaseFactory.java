/*
 * Wires Dagger's construction of GetCurrentSelectedBillingContactUseCase from dispatchers and a
 * SelectedBillingContactUseCase, the type BillingContactsNameFactory builds.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingPhoneUseCaseFactory implements Factory<GetCurrentSelectedBillingContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the SelectedBillingContactUseCase, which newInstance receives as
   * selectedContactUseCase.
   */
  private final Provider<SelectedBillingContactUseCase> phoneUseCaseProvider;

  public BillingPhoneUseCaseFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<SelectedBillingContactUseCase> phoneUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.phoneUseCaseProvider = phoneUseCaseProvider;
  }

  @Override
  public GetCurrentSelectedBillingContactUseCase get() {
    // Resolves both providers in constructor order and returns a new use case on each call.
    return newInstance(dispatchersProvider.get(), phoneUseCaseProvider.get());
  }

  public static BillingPhoneUseCaseFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<SelectedBillingContactUseCase> phoneUseCaseProvider) {
    return new BillingPhoneUseCaseFactory(dispatchersProvider, phoneUseCaseProvider);
  }

  public static GetCurrentSelectedBillingContactUseCase newInstance(CoroutineDispatchers dispatchers,
      SelectedBillingContactUseCase selectedContactUseCase) {
    return new GetCurrentSelectedBillingContactUseCase(dispatchers, selectedContactUseCase);
  }
}
