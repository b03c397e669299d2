/*
 * Wires Dagger's construction of CreateContactUseCase, which needs five collaborators:
 * dispatchers, the contact details repository, a ContactsFetchUseCase, a ContactChangesErrorMapper
 * and a metrica reporter. Each is held as a provider and resolved only when get is called. The
 * values are then forwarded positionally through newInstance, so the order of the constructor
 * parameters fixes the order used everywhere else in the class.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository;
import com.yandex.pay.base.core.usecases.network.contacts.ContactsFetchUseCase;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsFullUseCaseFactory implements Factory<CreateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ContactDetailsRepository> contactsRepositoryProvider;

  private final Provider<ContactsFetchUseCase> networkUseCaseProvider;

  /**
   * Despite its name, this provider supplies the ContactChangesErrorMapper, which reaches the use
   * case as its errorMapper argument.
   */
  private final Provider<ContactChangesErrorMapper> pickerProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  public ContactsFullUseCaseFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider,
      Provider<ContactsFetchUseCase> networkUseCaseProvider,
      Provider<ContactChangesErrorMapper> pickerProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.networkUseCaseProvider = networkUseCaseProvider;
    this.pickerProvider = pickerProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public CreateContactUseCase get() {
    // Resolves the five providers left to right, with the repository before the network use case,
    // and returns a new CreateContactUseCase each time; the two sibling factories for update and
    // delete take the network use case before the repository.
    return newInstance(dispatchersProvider.get(), contactsRepositoryProvider.get(), networkUseCaseProvider.get(), pickerProvider.get(), metricaProvider.get());
  }

  public static ContactsFullUseCaseFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider,
      Provider<ContactsFetchUseCase> networkUseCaseProvider,
      Provider<ContactChangesErrorMapper> pickerProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    return new ContactsFullUseCaseFactory(dispatchersProvider, contactsRepositoryProvider, networkUseCaseProvider, pickerProvider, metricaProvider);
  }

  /**
   * The parameter order here must match the CreateContactUseCase constructor, because arguments
   * are passed straight through without reordering.
   */
  public static CreateContactUseCase newInstance(CoroutineDispatchers dispatchers,
      ContactDetailsRepository contactsRepository, ContactsFetchUseCase networkUseCase,
      ContactChangesErrorMapper errorMapper, AbstractMetricaReporter metrica) {
    return new CreateContactUseCase(dispatchers, contactsRepository, networkUseCase, errorMapper, metrica);
  }
}
