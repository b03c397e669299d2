package com.yandex.pay.base.data.repositories.contacts;

import dagger.internal.Factory;

/**
 * Each get yields a new ContactsDefaultRepository, while create always returns one factory.
 */
public final class ContactsDefaultRepositoryFactory implements Factory<ContactsDefaultRepository> {
  @Override
  public ContactsDefaultRepository get() {
    return newInstance();
  }

  public static ContactsDefaultRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactsDefaultRepository newInstance() {
    return new ContactsDefaultRepository();
  }

  /**
   * INSTANCE is created when create first touches this holder, once for the whole process.
   */
  private abstract static class InstanceHolder {
    private static final ContactsDefaultRepositoryFactory INSTANCE = new ContactsDefaultRepositoryFactory();
  }
}
