/*
 * Wires Dagger's construction of DeleteContactUseCase from five providers: dispatchers, a
 * ContactsSaveUseCase, the contact details repository, a ContactChangesErrorMapper and a metrica
 * reporter. The constructor only stores the providers. get resolves them and hands the values to
 * newInstance in declaration order, and newInstance builds the use case.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository;
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSaveUseCase;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsNetworkRepositoryPickerFactory implements Factory<DeleteContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies a ContactsSaveUseCase; newInstance passes it into the delete use case's
   * networkUseCase slot.
   */
  private final Provider<ContactsSaveUseCase> networkUseCaseProvider;

  private final Provider<ContactDetailsRepository> contactsRepositoryProvider;

  /**
   * Yields the ContactChangesErrorMapper even though it is named pickerProvider; the value reaches
   * the use case as errorMapper.
   */
  private final Provider<ContactChangesErrorMapper> pickerProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  public ContactsNetworkRepositoryPickerFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsSaveUseCase> networkUseCaseProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider,
      Provider<ContactChangesErrorMapper> pickerProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.networkUseCaseProvider = networkUseCaseProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.pickerProvider = pickerProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public DeleteContactUseCase get() {
    // The network use case is resolved before the repository, the same order
    // UpdateContactUseCase's factory uses, and every call builds a new DeleteContactUseCase.
    return newInstance(dispatchersProvider.get(), networkUseCaseProvider.get(), contactsRepositoryProvider.get(), pickerProvider.get(), metricaProvider.get());
  }

  public static ContactsNetworkRepositoryPickerFactory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsSaveUseCase> networkUseCaseProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider,
      Provider<ContactChangesErrorMapper> pickerProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    return new ContactsNetworkRepositoryPickerFactory(dispatchersProvider, networkUseCaseProvider, contactsRepositoryProvider, pickerProvider, metricaProvider);
  }

  /**
   * Forwards its arguments positionally, so this order must mirror the DeleteContactUseCase
   * constructor.
   */
  public static DeleteContactUseCase newInstance(CoroutineDispatchers dispatchers,
      ContactsSaveUseCase networkUseCase, ContactDetailsRepository contactsRepository,
      ContactChangesErrorMapper errorMapper, AbstractMetricaReporter metrica) {
    return new DeleteContactUseCase(dispatchers, networkUseCase, contactsRepository, errorMapper, metrica);
  }
}
