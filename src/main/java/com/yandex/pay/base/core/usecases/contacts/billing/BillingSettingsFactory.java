/*
 * Wires Dagger's construction of SelectBillingContactUseCase from dispatchers, a
 * ContactsRepository and a SetContactEmailUseCase, all drawn from providers when get is called.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.base.core.usecases.settings.SetContactEmailUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingSettingsFactory implements Factory<SelectBillingContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the same ContactsRepository type that GetBillingContactsStateFlowUseCase reads from;
   * whether it is one shared instance depends on the binding's scope.
   */
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  /**
   * Supplies the SetContactEmailUseCase that is forwarded as settingsUseCase.
   */
  private final Provider<SetContactEmailUseCase> settingsUseCaseProvider;

  public BillingSettingsFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SetContactEmailUseCase> settingsUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
  }

  @Override
  public SelectBillingContactUseCase get() {
    // Resolves the repository before the settings use case, matching the constructor, and returns
    // a new SelectBillingContactUseCase on each call.
    return newInstance(dispatchersProvider.get(), contactsRepositoryProvider.get(), settingsUseCaseProvider.get());
  }

  public static BillingSettingsFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SetContactEmailUseCase> settingsUseCaseProvider) {
    return new BillingSettingsFactory(dispatchersProvider, contactsRepositoryProvider, settingsUseCaseProvider);
  }

  /**
   * Direct construction path, with arguments forwarded in SelectBillingContactUseCase's
   * constructor order.
   */
  public static SelectBillingContactUseCase newInstance(CoroutineDispatchers dispatchers,
      ContactsRepository contactsRepository, SetContactEmailUseCase settingsUseCase) {
    return new SelectBillingContactUseCase(dispatchers, contactsRepository, settingsUseCase);
  }
}
