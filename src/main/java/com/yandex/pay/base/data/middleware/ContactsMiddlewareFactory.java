/*
 * Builds ContactsMiddleware objects from five providers: a ContactsStateUseCase, a
 * GetRequiredFieldsFlowUseCase, a GetSettingsUseCase, a ValidateContactsUseCase and the
 * ContactsRepository. Two of these are the types produced by OrderRepositoryUseCaseFactory and
 * SettingsUseCaseFactory, so a graph using this factory also needs bindings for those. get
 * resolves all five in order on each call and forwards them through newInstance to a new
 * middleware.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.base.core.usecases.contacts.ContactsStateUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactsUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsUseCase;

import dagger.internal.Factory;

public final class ContactsMiddlewareFactory implements Factory<ContactsMiddleware> {
  private final javax.inject.Provider<ContactsStateUseCase> contactsUseCase;

  private final javax.inject.Provider<GetRequiredFieldsFlowUseCase> orderUseCase;

  private final javax.inject.Provider<GetSettingsUseCase> settingsUseCase;

  private final javax.inject.Provider<ValidateContactsUseCase> contactsSyncUseCase;

  private final javax.inject.Provider<ContactsRepository> contactsRepository;

  /**
   * Stores the five providers unresolved. Nothing is created until get is called.
   */
  public ContactsMiddlewareFactory(javax.inject.Provider<ContactsStateUseCase> contactsUseCase,
      javax.inject.Provider<GetRequiredFieldsFlowUseCase> orderUseCase,
      javax.inject.Provider<GetSettingsUseCase> settingsUseCase,
      javax.inject.Provider<ValidateContactsUseCase> contactsSyncUseCase,
      javax.inject.Provider<ContactsRepository> contactsRepository) {
    this.contactsUseCase = contactsUseCase;
    this.orderUseCase = orderUseCase;
    this.settingsUseCase = settingsUseCase;
    this.contactsSyncUseCase = contactsSyncUseCase;
    this.contactsRepository = contactsRepository;
  }

  public static ContactsMiddlewareFactory create(
      javax.inject.Provider<ContactsStateUseCase> contactsUseCase,
      javax.inject.Provider<GetRequiredFieldsFlowUseCase> orderUseCase,
      javax.inject.Provider<GetSettingsUseCase> settingsUseCase,
      javax.inject.Provider<ValidateContactsUseCase> contactsSyncUseCase,
      javax.inject.Provider<ContactsRepository> contactsRepository) {
    // The arguments are forwarded positionally, so create and the constructor must list the
    // dependencies in the same order.
    return new ContactsMiddlewareFactory(contactsUseCase, orderUseCase, settingsUseCase, contactsSyncUseCase, contactsRepository);
  }

  /**
   * Takes already-resolved values in the same order the ContactsMiddleware constructor expects,
   * letting callers build the middleware without providers.
   */
  public static ContactsMiddleware newInstance(ContactsStateUseCase contactsUseCase,
      GetRequiredFieldsFlowUseCase orderUseCase, GetSettingsUseCase settingsUseCase,
      ValidateContactsUseCase contactsSyncUseCase, ContactsRepository contactsRepository) {
    return new ContactsMiddleware(contactsUseCase, orderUseCase, settingsUseCase, contactsSyncUseCase, contactsRepository);
  }

  @Override
  public ContactsMiddleware get() {
    // Evaluation runs left to right, from the contacts state use case to the repository. Each call
    // produces a new ContactsMiddleware, even if the providers return the same dependency objects.
    return newInstance(contactsUseCase.get(), orderUseCase.get(), settingsUseCase.get(), contactsSyncUseCase.get(), contactsRepository.get());
  }
}
