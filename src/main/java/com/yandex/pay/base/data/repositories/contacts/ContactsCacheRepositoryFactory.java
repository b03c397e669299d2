package com.yandex.pay.base.data.repositories.contacts;

import dagger.internal.Factory;

/**
 * Each get yields a new ContactsCacheRepository; create always returns the same factory.
 */
public final class ContactsCacheRepositoryFactory implements Factory<ContactsCacheRepository> {
  @Override
  public ContactsCacheRepository get() {
    return newInstance();
  }

  public static ContactsCacheRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactsCacheRepository newInstance() {
    return new ContactsCacheRepository();
  }

  /**
   * Class initialization on first access to INSTANCE ensures a single factory, created lazily.
   */
  private abstract static class InstanceHolder {
    private static final ContactsCacheRepositoryFactory INSTANCE = new ContactsCacheRepositoryFactory();
  }
}
