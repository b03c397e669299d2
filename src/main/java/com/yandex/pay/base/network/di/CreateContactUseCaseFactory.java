/*
 * Dagger factory that turns a CreateContactUseCase into the ContactsFetchUseCase type through
 * UseCaseModule.Companion. get() resolves the provider on every call and passes the result to the
 * static provides method.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.ContactsFetchUseCase;
import com.yandex.pay.base.network.usecases.contact.CreateContactUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateContactUseCaseFactory implements Factory<ContactsFetchUseCase> {
  private final Provider<CreateContactUseCase> useCaseProvider;

  public CreateContactUseCaseFactory(Provider<CreateContactUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ContactsFetchUseCase get() {
    return providesCreateContactUseCase$base_release(useCaseProvider.get());
  }

  public static CreateContactUseCaseFactory create(Provider<CreateContactUseCase> useCaseProvider) {
    return new CreateContactUseCaseFactory(useCaseProvider);
  }

  /**
   * Usable without a factory instance; a null result from the module method is rejected with a
   * NullPointerException.
   */
  public static ContactsFetchUseCase providesCreateContactUseCase$base_release(
      CreateContactUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesCreateContactUseCase$base_release(useCase));
  }
}
