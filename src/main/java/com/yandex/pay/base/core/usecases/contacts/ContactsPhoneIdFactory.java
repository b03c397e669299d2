/*
 * Wires Dagger's construction of ValidateContactsUseCase from dispatchers, a ValidatePhoneUseCase
 * and a ValidateEmailUseCase. These are the outputs of ContactsLoaderFactory and
 * ContactsDispatchersFactory respectively, resolved on each get call.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsPhoneIdFactory implements Factory<ValidateContactsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ValidatePhoneUseCase> phoneUseCaseProvider;

  /**
   * This provider supplies the ValidateEmailUseCase, which newInstance receives as idUseCase.
   */
  private final Provider<ValidateEmailUseCase> idUseCaseProvider;

  public ContactsPhoneIdFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ValidatePhoneUseCase> phoneUseCaseProvider, Provider<ValidateEmailUseCase> idUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.phoneUseCaseProvider = phoneUseCaseProvider;
    this.idUseCaseProvider = idUseCaseProvider;
  }

  @Override
  public ValidateContactsUseCase get() {
    // Resolves dispatchers, then the phone validator, then the email validator, and returns a new
    // ValidateContactsUseCase; the scope of each binding decides whether the validators are reused
    // between calls.
    return newInstance(dispatchersProvider.get(), phoneUseCaseProvider.get(), idUseCaseProvider.get());
  }

  public static ContactsPhoneIdFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ValidatePhoneUseCase> phoneUseCaseProvider, Provider<ValidateEmailUseCase> idUseCaseProvider) {
    return new ContactsPhoneIdFactory(dispatchersProvider, phoneUseCaseProvider, idUseCaseProvider);
  }

  /**
   * Direct construction path, with parameters in the same order as the ValidateContactsUseCase
   * constructor.
   */
  public static ValidateContactsUseCase newInstance(CoroutineDispatchers dispatchers,
      ValidatePhoneUseCase phoneUseCase, ValidateEmailUseCase idUseCase) {
    return new ValidateContactsUseCase(dispatchers, phoneUseCase, idUseCase);
  }
}
