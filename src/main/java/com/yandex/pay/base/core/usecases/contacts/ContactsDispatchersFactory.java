/*
 * Builds ValidateEmailUseCase for Dagger, and its only dependency is the CoroutineDispatchers
 * taken from the held provider.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsDispatchersFactory implements Factory<ValidateEmailUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public ContactsDispatchersFactory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ValidateEmailUseCase get() {
    // Resolves the dispatchers lazily here rather than in the constructor, so a new use case is
    // built on each call.
    return newInstance(dispatchersProvider.get());
  }

  public static ContactsDispatchersFactory create(Provider<CoroutineDispatchers> dispatchersProvider) {
    return new ContactsDispatchersFactory(dispatchersProvider);
  }

  public static ValidateEmailUseCase newInstance(CoroutineDispatchers dispatchers) {
    return new ValidateEmailUseCase(dispatchers);
  }
}
