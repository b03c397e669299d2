/*
 * Builds ValidatePhoneUseCase for Dagger from one CoroutineDispatchers provider.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsLoaderFactory implements Factory<ValidatePhoneUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public ContactsLoaderFactory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ValidatePhoneUseCase get() {
    // Each call resolves the dispatchers and returns a new ValidatePhoneUseCase.
    return newInstance(dispatchersProvider.get());
  }

  public static ContactsLoaderFactory create(Provider<CoroutineDispatchers> dispatchersProvider) {
    return new ContactsLoaderFactory(dispatchersProvider);
  }

  public static ValidatePhoneUseCase newInstance(CoroutineDispatchers dispatchers) {
    return new ValidatePhoneUseCase(dispatchers);
  }
}
