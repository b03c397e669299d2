/*
 * Dagger factory whose get() builds a new UserRepositoryImpl on every call, while create() always
 * returns one shared factory that the nested holder class creates lazily.
 */
package com.yandex.pay.base.data.repositories.user;

import dagger.internal.Factory;

public final class UserRepositoryFactory implements Factory<UserRepositoryImpl> {
  @Override
  public UserRepositoryImpl get() {
    return newInstance();
  }

  public static UserRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserRepositoryImpl newInstance() {
    return new UserRepositoryImpl();
  }

  private abstract static class InstanceHolder {
    private static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();
  }
}
