/*
 * Wires Dagger's construction of GetCurrentBillingContactsUseCase from dispatchers and the
 * GetBillingContactsFlowUseCase also consumed by BillingContactsNameFactory.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingContactsUseCaseFactory implements Factory<GetCurrentBillingContactsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the flow use case that newInstance passes as contactsUseCase.
   */
  private final Provider<GetBillingContactsFlowUseCase> contactsUseCaseProvider;

  public BillingContactsUseCaseFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsFlowUseCase> contactsUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsUseCaseProvider = contactsUseCaseProvider;
  }

  @Override
  public GetCurrentBillingContactsUseCase get() {
    // Each call resolves both providers, dispatchers first, and returns a new
    // GetCurrentBillingContactsUseCase.
    return newInstance(dispatchersProvider.get(), contactsUseCaseProvider.get());
  }

  public static BillingContactsUseCaseFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsFlowUseCase> contactsUseCaseProvider) {
    return new BillingContactsUseCaseFactory(dispatchersProvider, contactsUseCaseProvider);
  }

  public static GetCurrentBillingContactsUseCase newInstance(CoroutineDispatchers dispatchers,
      GetBillingContactsFlowUseCase contactsUseCase) {
    return new GetCurrentBillingContactsUseCase(dispatchers, contactsUseCase);
  }
}
