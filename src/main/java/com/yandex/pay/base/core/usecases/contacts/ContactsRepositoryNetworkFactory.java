/*
 * Wires Dagger's construction of GetContactsUseCase from dispatchers, the contact details
 * repository and a ContactsDeleteUseCase. All three are resolved from providers only when get is
 * called.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository;
import com.yandex.pay.base.core.usecases.network.contacts.ContactsDeleteUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsRepositoryNetworkFactory implements Factory<GetContactsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ContactDetailsRepository> contactsRepositoryProvider;

  /**
   * Supplies a ContactsDeleteUseCase, which GetContactsUseCase receives as its networkUseCase
   * argument.
   */
  private final Provider<ContactsDeleteUseCase> networkUseCaseProvider;

  public ContactsRepositoryNetworkFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider,
      Provider<ContactsDeleteUseCase> networkUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.networkUseCaseProvider = networkUseCaseProvider;
  }

  @Override
  public GetContactsUseCase get() {
    // Resolves the repository before the network use case, matching the constructor order, and
    // builds a new GetContactsUseCase on every call.
    return newInstance(dispatchersProvider.get(), contactsRepositoryProvider.get(), networkUseCaseProvider.get());
  }

  public static ContactsRepositoryNetworkFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider,
      Provider<ContactsDeleteUseCase> networkUseCaseProvider) {
    return new ContactsRepositoryNetworkFactory(dispatchersProvider, contactsRepositoryProvider, networkUseCaseProvider);
  }

  /**
   * Arguments go straight to the GetContactsUseCase constructor, so this parameter order must
   * track it.
   */
  public static GetContactsUseCase newInstance(CoroutineDispatchers dispatchers,
      ContactDetailsRepository contactsRepository, ContactsDeleteUseCase networkUseCase) {
    return new GetContactsUseCase(dispatchers, contactsRepository, networkUseCase);
  }
}
