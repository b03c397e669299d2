/*
 * Dagger factory that provides a ContactsDeleteUseCase, produced from a GetContactsUseCase by
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.ContactsDeleteUseCase;
import com.yandex.pay.base.network.usecases.contact.GetContactsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetContactsUseCaseFactory implements Factory<ContactsDeleteUseCase> {
  private final Provider<GetContactsUseCase> useCaseProvider;

  public GetContactsUseCaseFactory(Provider<GetContactsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Asks the provider for a GetContactsUseCase on each call; whether that is a new object depends
   * on the provider.
   */
  @Override
  public ContactsDeleteUseCase get() {
    return providesGetContactsUseCase$base_release(useCaseProvider.get());
  }

  public static GetContactsUseCaseFactory create(Provider<GetContactsUseCase> useCaseProvider) {
    return new GetContactsUseCaseFactory(useCaseProvider);
  }

  public static ContactsDeleteUseCase providesGetContactsUseCase$base_release(
      GetContactsUseCase useCase) {
    // A null from the module method surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesGetContactsUseCase$base_release(useCase));
  }
}
