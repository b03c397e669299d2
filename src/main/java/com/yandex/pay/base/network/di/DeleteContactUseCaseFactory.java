/*
 * Dagger factory that exposes a DeleteContactUseCase under the ContactsSaveUseCase type,
 * delegating the conversion to UseCaseModule.Companion and resolving the provider once per get()
 * call.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.ContactsSaveUseCase;
import com.yandex.pay.base.network.usecases.contact.DeleteContactUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeleteContactUseCaseFactory implements Factory<ContactsSaveUseCase> {
  /**
   * Kept unresolved until get(), so constructing this factory does not build the use case.
   */
  private final Provider<DeleteContactUseCase> useCaseProvider;

  public DeleteContactUseCaseFactory(Provider<DeleteContactUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ContactsSaveUseCase get() {
    return providesDeleteContactUseCase$base_release(useCaseProvider.get());
  }

  public static DeleteContactUseCaseFactory create(Provider<DeleteContactUseCase> useCaseProvider) {
    return new DeleteContactUseCaseFactory(useCaseProvider);
  }

  public static ContactsSaveUseCase providesDeleteContactUseCase$base_release(
      DeleteContactUseCase useCase) {
    // checkNotNullFromProvides guards the module's return value, throwing a NullPointerException
    // rather than injecting null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesDeleteContactUseCase$base_release(useCase));
  }
}
