/*
 * Wires Dagger's construction of SelectedBillingContactUseCase from dispatchers and a
 * GetBillingContactsFlowUseCase, the type BillingPickerFactory builds.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingContactsNameFactory implements Factory<SelectedBillingContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the billing contacts flow use case that is passed on as contactsUseCase.
   */
  private final Provider<GetBillingContactsFlowUseCase> contactsUseCaseProvider;

  public BillingContactsNameFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsFlowUseCase> contactsUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsUseCaseProvider = contactsUseCaseProvider;
  }

  @Override
  public SelectedBillingContactUseCase get() {
    // Resolves dispatchers then the flow use case and builds a new SelectedBillingContactUseCase;
    // whether the flow use case is shared with other consumers depends on its binding's scope.
    return newInstance(dispatchersProvider.get(), contactsUseCaseProvider.get());
  }

  public static BillingContactsNameFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsFlowUseCase> contactsUseCaseProvider) {
    return new BillingContactsNameFactory(dispatchersProvider, contactsUseCaseProvider);
  }

  public static SelectedBillingContactUseCase newInstance(CoroutineDispatchers dispatchers,
      GetBillingContactsFlowUseCase contactsUseCase) {
    return new SelectedBillingContactUseCase(dispatchers, contactsUseCase);
  }
}
