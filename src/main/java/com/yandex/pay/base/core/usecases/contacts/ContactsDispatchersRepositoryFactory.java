/*
 * Wires Dagger's construction of ContactsStateUseCase from CoroutineDispatchers and
 * ContactDetailsRepository providers, resolving both only when get is called.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsDispatchersRepositoryFactory implements Factory<ContactsStateUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the contact details repository that newInstance passes as the use case's second
   * argument.
   */
  private final Provider<ContactDetailsRepository> contactsRepositoryProvider;

  public ContactsDispatchersRepositoryFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public ContactsStateUseCase get() {
    // Resolves dispatchers first and the repository second, matching the positional order
    // newInstance forwards to the ContactsStateUseCase constructor; each call returns a new use
    // case.
    return newInstance(dispatchersProvider.get(), contactsRepositoryProvider.get());
  }

  public static ContactsDispatchersRepositoryFactory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider) {
    return new ContactsDispatchersRepositoryFactory(dispatchersProvider, contactsRepositoryProvider);
  }

  /**
   * Direct construction path for callers holding both dependencies already.
   */
  public static ContactsStateUseCase newInstance(CoroutineDispatchers dispatchers,
      ContactDetailsRepository contactsRepository) {
    return new ContactsStateUseCase(dispatchers, contactsRepository);
  }
}
