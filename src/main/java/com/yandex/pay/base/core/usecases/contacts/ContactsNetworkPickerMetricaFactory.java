/*
 * Wires Dagger's construction of UpdateContactUseCase from five providers: dispatchers, a
 * ContactsSearchUseCase, the contact details repository, a ContactChangesErrorMapper and a metrica
 * reporter. Nothing is resolved at construction; get pulls every provider and forwards the values
 * to newInstance in the same positional order the constructor declares.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository;
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSearchUseCase;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsNetworkPickerMetricaFactory implements Factory<UpdateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the ContactsSearchUseCase that the update use case receives as its networkUseCase
   * argument.
   */
  private final Provider<ContactsSearchUseCase> networkUseCaseProvider;

  private final Provider<ContactDetailsRepository> contactsRepositoryProvider;

  /**
   * Despite its name, this provider yields the ContactChangesErrorMapper, which is forwarded as
   * errorMapper.
   */
  private final Provider<ContactChangesErrorMapper> pickerProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  public ContactsNetworkPickerMetricaFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsSearchUseCase> networkUseCaseProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider,
      Provider<ContactChangesErrorMapper> pickerProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.networkUseCaseProvider = networkUseCaseProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.pickerProvider = pickerProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public UpdateContactUseCase get() {
    // Providers are resolved in constructor order, with the network use case ahead of the
    // repository, which is the reverse of CreateContactUseCase's factory; a new
    // UpdateContactUseCase is returned on each call.
    return newInstance(dispatchersProvider.get(), networkUseCaseProvider.get(), contactsRepositoryProvider.get(), pickerProvider.get(), metricaProvider.get());
  }

  public static ContactsNetworkPickerMetricaFactory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsSearchUseCase> networkUseCaseProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider,
      Provider<ContactChangesErrorMapper> pickerProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    return new ContactsNetworkPickerMetricaFactory(dispatchersProvider, networkUseCaseProvider, contactsRepositoryProvider, pickerProvider, metricaProvider);
  }

  /**
   * Arguments are passed through unchanged, so this signature's order has to stay aligned with the
   * UpdateContactUseCase constructor.
   */
  public static UpdateContactUseCase newInstance(CoroutineDispatchers dispatchers,
      ContactsSearchUseCase networkUseCase, ContactDetailsRepository contactsRepository,
      ContactChangesErrorMapper errorMapper, AbstractMetricaReporter metrica) {
    return new UpdateContactUseCase(dispatchers, networkUseCase, contactsRepository, errorMapper, metrica);
  }
}
