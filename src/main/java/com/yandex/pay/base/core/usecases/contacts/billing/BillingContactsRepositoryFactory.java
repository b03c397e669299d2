/*
 * Wires Dagger's construction of GetBillingContactsStateFlowUseCase, which sits at the root of the
 * billing contacts chain here and is the only billing factory that takes a ContactsRepository
 * alone.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingContactsRepositoryFactory implements Factory<GetBillingContactsStateFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the ContactsRepository forwarded as the use case's second constructor argument.
   */
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public BillingContactsRepositoryFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public GetBillingContactsStateFlowUseCase get() {
    // Resolves dispatchers before the repository and returns a new state flow use case on each
    // call.
    return newInstance(dispatchersProvider.get(), contactsRepositoryProvider.get());
  }

  public static BillingContactsRepositoryFactory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new BillingContactsRepositoryFactory(dispatchersProvider, contactsRepositoryProvider);
  }

  /**
   * Builds the use case directly when both dependencies are already at hand.
   */
  public static GetBillingContactsStateFlowUseCase newInstance(CoroutineDispatchers dispatchers,
      ContactsRepository contactsRepository) {
    return new GetBillingContactsStateFlowUseCase(dispatchers, contactsRepository);
  }
}
