/*
 * Dagger factory that exposes a ContactErrorMapper as a ContactsErrorMapper through
 * UseCaseModule.Companion. get() resolves one mapper from the provider per call and hands it to
 * the static helper, which can also be called directly.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.ContactsErrorMapper;
import com.yandex.pay.base.network.usecases.contact.ContactErrorMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapRemoteContactChangesErrorUseCaseFactory implements Factory<ContactsErrorMapper> {
  private final Provider<ContactErrorMapper> useCaseProvider;

  public MapRemoteContactChangesErrorUseCaseFactory(Provider<ContactErrorMapper> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ContactsErrorMapper get() {
    return providesMapRemoteContactChangesErrorUseCase$base_release(useCaseProvider.get());
  }

  public static MapRemoteContactChangesErrorUseCaseFactory create(
      Provider<ContactErrorMapper> useCaseProvider) {
    return new MapRemoteContactChangesErrorUseCaseFactory(useCaseProvider);
  }

  public static ContactsErrorMapper providesMapRemoteContactChangesErrorUseCase$base_release(
      ContactErrorMapper useCase) {
    // A null module result is rejected here with a NullPointerException, so no null mapper reaches
    // the injection site.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesMapRemoteContactChangesErrorUseCase$base_release(useCase));
  }
}
