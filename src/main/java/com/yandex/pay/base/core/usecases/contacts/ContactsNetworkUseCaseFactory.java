/*
 * Builds a ContactChangesErrorMapper for Dagger by wrapping the ContactsErrorMapper obtained from
 * its single provider.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.usecases.network.contacts.ContactsErrorMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsNetworkUseCaseFactory implements Factory<ContactChangesErrorMapper> {
  /**
   * Supplies a ContactsErrorMapper rather than a use case, whatever its name suggests; newInstance
   * passes it as remoteErrorMapper.
   */
  private final Provider<ContactsErrorMapper> networkUseCaseProvider;

  public ContactsNetworkUseCaseFactory(Provider<ContactsErrorMapper> networkUseCaseProvider) {
    this.networkUseCaseProvider = networkUseCaseProvider;
  }

  @Override
  public ContactChangesErrorMapper get() {
    return newInstance(networkUseCaseProvider.get());
  }

  public static ContactsNetworkUseCaseFactory create(
      Provider<ContactsErrorMapper> networkUseCaseProvider) {
    return new ContactsNetworkUseCaseFactory(networkUseCaseProvider);
  }

  /**
   * A new ContactChangesErrorMapper is built per call around the given remote mapper.
   */
  public static ContactChangesErrorMapper newInstance(ContactsErrorMapper remoteErrorMapper) {
    return new ContactChangesErrorMapper(remoteErrorMapper);
  }
}
